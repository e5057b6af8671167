package com.pj.assetsinventoryscanner.Activities

import android.content.Intent

class OpenModelTypeAction(private val activity: AddEditDescriptionActivity) {
    /**
     * Opens the model type screen through the activity's defaultLauncher.
     */
    fun openModelTypePicker() {
        val intent = Intent(activity, ModelTypeActivity::class.java)
        activity.defaultLauncher.launch(intent)
    }
}
