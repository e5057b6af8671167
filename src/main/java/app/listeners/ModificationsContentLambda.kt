package app.listeners

import androidx.compose.runtime.Composer
import com.pj.assetsinventoryscanner.Activities.ShowAllAssetModifications
import kotlin.jvm.internal.Lambda

class ModificationsContentLambda(
    private val modifications: ShowAllAssetModifications,
    private val flags: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    /**
     * The incoming changed value is ignored; the flags captured at construction are reused on
     * every call.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        // Re-runs the content with the force bit set in the changed flags
        modifications.content(composer, flags or 1)
    }
}
