package com.pj.assetsinventoryscanner.Activities

import kotlin.jvm.functions.Function1
import app.listeners.AssetsViewModel2

/**
 * Text field callback that passes each edited string straight to the view model.
 */
class DescriptionTextChangedHandler(private val receiver: AssetsViewModel2): Function1<String, Unit> {
    override fun invoke(p1: String) {
        receiver.onChangedescriptionText(p1)
    }
}
