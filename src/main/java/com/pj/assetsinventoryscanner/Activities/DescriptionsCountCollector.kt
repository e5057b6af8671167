/*
 * Writes each received description count into the descriptions label, so a count of 7 shows as
 * "Descriptions (7)".
 */
package com.pj.assetsinventoryscanner.Activities

import kotlinx.coroutines.flow.FlowCollector

class DescriptionsCountCollector(
    private val activity: MainActivity
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        activity.binding.descriptionsCount.text = "Descriptions (${value})"
    }
}
