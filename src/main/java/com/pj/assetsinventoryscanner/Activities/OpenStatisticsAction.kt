/*
 * A click callback that asks MainActivity to start the statistics screen.
 */
package com.pj.assetsinventoryscanner.Activities

class OpenStatisticsAction(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        activity.StartStatisticsActivity()
    }
}
