package com.pj.assetsinventoryscanner.Activities

import android.content.Intent

class OpenModelTypeAction(private val activity: AddEditDescriptionActivity) {
    /**
     * Opens the model type screen through the activity's modelTypeLauncher.
     */
    fun openModelTypePicker() {
        val intent = Intent(activity, ModelTypeActivity::class.java)
        activity.modelTypeLauncher.launch(intent)
    }
}
