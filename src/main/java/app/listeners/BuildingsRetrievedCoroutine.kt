/*
 * Collects the view model's buildings flow for debug output only: each emission writes a header
 * line, then one line per building, under the APPLOG tag.
 */
package app.listeners

import android.util.Log
import com.pj.assetsinventoryscanner.Activities.VerifyAssetActivity

class BuildingsRetrievedCoroutine(private val activity: VerifyAssetActivity) {
    
    suspend fun invokeSuspend() {
        activity.viewModel.buildings.collect { buildings ->
            // Log each batch of collected buildings
            Log.d("APPLOG", "Buildings Retrieved:")
            buildings.forEach { building ->
                Log.d("APPLOG", "Building: $building")
            }
        }
    }
}
