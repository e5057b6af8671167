package app.listeners

import com.pj.assetsinventoryscanner.Activities.DeskLocationActivity
import androidx.compose.runtime.Composer

class DeskLocationContent(private val activity: DeskLocationActivity, private val changed: Int) :
    Function2<Composer?, Int, Unit> {

    override fun invoke(p1: Composer?, p2: Int) {
        // Recomposes Content with the stored changed value and its low bit set.
        DeskLocationActivity.Content(activity, p1, changed or 1)
    }
}
