/*
 * Cancel click: the result is set before finish so that the caller receives RESULT_CANCELED.
 */
package com.pj.assetsinventoryscanner.Activities

import android.app.Activity

/**
 * Leaves the model type screen without saving.
 */
class CancelModelTypeAction(private val activity: AddEditModelTypeActivity) : () -> Unit {
    override fun invoke() {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}
