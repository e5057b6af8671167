/*
 * Shows each collected count in the activity's label, so 3 becomes "Missing Assets (3)".
 */
package com.pj.assetsinventoryscanner.Activities

import kotlinx.coroutines.flow.FlowCollector

class MissingAssetsCountCollector(private val activity: MainActivity) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        activity.binding.missingAssetsCount.text = "Missing Assets (${value})"
    }
}
