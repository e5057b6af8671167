/*
 * A no-argument click callback that forwards each click to the description view model's
 * maximizeHeaderFieldsChanged.
 */
package com.pj.assetsinventoryscanner.Activities

import app.listeners.AddEditDescriptionViewModel

class MaximizeHeaderToggleAction(private val receiver: AddEditDescriptionViewModel): Function0<Unit> {
    override fun invoke() {
        receiver.maximizeHeaderFieldsChanged()
    }
}
