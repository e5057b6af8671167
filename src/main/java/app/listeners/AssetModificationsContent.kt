package app.listeners

import androidx.compose.runtime.Composer
import com.pj.assetsinventoryscanner.Activities.ShowAllAssetModifications

class AssetModificationsContent(
    private val modifications: ShowAllAssetModifications,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {

    override fun invoke(p1: Composer?, p2: Int) {
        // Recomposes Content with the stored changed value and its low bit set.
        ShowAllAssetModifications.Content(modifications, p1, changed or 1)
    }
}
