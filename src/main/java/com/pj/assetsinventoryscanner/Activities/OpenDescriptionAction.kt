/*
 * Invoking this no-argument function starts the description activity through MainActivity.
 */
package com.pj.assetsinventoryscanner.Activities

import kotlin.jvm.functions.Function0

internal class OpenDescriptionAction(private val activity: MainActivity) : Function0<Unit> {

    override fun invoke() {
        activity.StartDescriptionActivity()
    }
}
