/*
 * Collects asset save states and runs the activity's importLines whenever the state is Saving;
 * every other state is ignored.
 */
package app.listeners

import app.assets.AssetFirestoreRepository.SaveState
import com.pj.assetsinventoryscanner.Activities.LoadDataActivity
import kotlinx.coroutines.flow.FlowCollector

class DeletedAssetsCollector(
    val activity: LoadDataActivity,
) : FlowCollector<SaveState> {
    override suspend fun emit(it: SaveState) {
        // Equality test against a single state, so repeated Saving emissions each trigger another
        // import.
        if (it == SaveState.Saving) {
            activity.importLines()
        }
    }
}
