package com.pj.assetsinventoryscanner.Activities

import kotlin.jvm.functions.Function0
import app.listeners.AssetsViewModel2

/**
 * Click callback that forwards a no-argument call to the view model's header maximize toggle.
 */
class MaximizeHeaderToggleAction(private val receiver: AssetsViewModel2): Function0<Unit> {
    override fun invoke() {
        receiver.maximizeHeaderFieldsChanged()
    }
}
