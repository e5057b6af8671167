/*
 * Puts each received building count into the buildings label and logs it, so 3 shows as "Buildings
 * (3)".
 */
package com.pj.assetsinventoryscanner.Activities

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

class BuildingsCountCollector(
    private val activity: MainActivity
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        activity.binding.buildingsCount.text = "Buildings (${value})"
        // Besides updating the label, it passes the same count to the activity through
        // setTotalBuildings.
        activity.setTotalBuildings(value)
        Log.d("APPLOG", "Buildings Blocking: ${value}")
    }
}
