package com.pj.assetsinventoryscanner.Activities

import android.content.Intent

class OpenModelTypeAction(private val activity: AddEditDescriptionActivity) {
    /**
     * The picked model type returns through the activity's modelTypeLauncher callback.
     */
    fun openModelTypePicker() {
        val intent = Intent(activity, ModelTypeActivity::class.java)
        activity.modelTypeLauncher.launch(intent)
    }
}
