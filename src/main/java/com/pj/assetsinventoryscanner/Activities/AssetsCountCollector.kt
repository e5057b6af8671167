/*
 * Writes each received asset count into the assets label and logs it, so a count of 12 shows as
 * "Assets (12)".
 */
package com.pj.assetsinventoryscanner.Activities

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

class AssetsCountCollector(
    private val activity: MainActivity
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        activity.binding.assetsCount.text = "Assets (${value})"
        Log.w("APPLOG", "Assets Blocking: ${value}")
    }
}
