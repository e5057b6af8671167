/*
 * Coroutine body that collects the activity's asset save-state flow into a DeletedAssetsCollector,
 * suspending for as long as collection runs.
 */
package app.listeners

import com.pj.assetsinventoryscanner.Activities.LoadDataActivity
import kotlinx.coroutines.CoroutineScope

class EventDeletedAssetsCoroutine(
    val activity: LoadDataActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(activity) { viewModel.fireBaseAdapter.assetSaveState.collect(DeletedAssetsCollector(this@with)) }
    }
}
