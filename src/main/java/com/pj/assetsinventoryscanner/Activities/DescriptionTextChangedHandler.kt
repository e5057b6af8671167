/*
 * Adapts a text field's change callback: each new string is forwarded to the description view
 * model's onChangedescriptionText.
 */
package com.pj.assetsinventoryscanner.Activities

import app.listeners.AddEditDescriptionViewModel

class DescriptionTextChangedHandler(private val receiver: AddEditDescriptionViewModel): Function1<String, Unit> {
    override fun invoke(text: String) {
        receiver.onChangedescriptionText(text)
    }
}
