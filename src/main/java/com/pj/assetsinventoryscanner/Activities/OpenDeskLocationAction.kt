/*
 * Invoking this no-argument function starts the desk location activity through MainActivity.
 */
package com.pj.assetsinventoryscanner.Activities

import kotlin.jvm.functions.Function0

internal class OpenDeskLocationAction(private val activity: MainActivity) : Function0<Unit> {

    override fun invoke() {
        activity.StartDeskLocationActivity()
    }
}
