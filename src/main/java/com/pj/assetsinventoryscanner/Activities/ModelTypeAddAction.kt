/*
 * A callback that starts AddEditModelTypeActivity with the extra action set to "ADD", launched
 * through the activity's addEditLauncher.
 */
package com.pj.assetsinventoryscanner.Activities

import android.content.Intent

class ModelTypeAddAction(
    val activity: ModelTypeActivity
) : Function0<Unit> {

    override fun invoke() {
        val intent = Intent(activity, AddEditModelTypeActivity::class.java)
        intent.putExtra("action", "ADD")
        activity.addEditLauncher.launch(intent)
    }
}
