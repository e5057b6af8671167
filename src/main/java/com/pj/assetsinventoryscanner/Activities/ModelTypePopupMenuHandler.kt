/*
 * Reacts to model type popup menu choices by matching the item's text. On "EDIT" it starts the
 * add/edit screen through the activity's result launcher and passes the action and id as extras.
 * On "DELETE" it shows a confirmation dialog, and only YES passes the id to the delete listener.
 * Any other text does nothing.
 */
package com.pj.assetsinventoryscanner.Activities

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.util.Log
import app.listeners.ModelTypeDeleteListener
import app.listeners.DismissClickListener

class ModelTypePopupMenuHandler(val activity: ModelTypeActivity) : (String) -> Unit {
    override fun invoke(text: String) {
        // filterText holds the selected model type id.
        val modelTypeId = activity.viewModel.filterText.value
        Log.d("APPLOG","OnPopupMenuItemClicked: ${text} Asset: ${modelTypeId}")
        // Matching is exact and case-sensitive, so menu labels must be these uppercase strings.
        when(text) {
            "EDIT"-> {
                val intent = Intent(activity, AddEditModelTypeActivity::class.java)
                intent.putExtra("action","EDIT")
                intent.putExtra("id",modelTypeId)
                activity.resultLauncher.launch(intent)
            }
            "DELETE"-> {
                val dialogBuilder = AlertDialog.Builder(activity)
                dialogBuilder.setTitle("Confirm")
                dialogBuilder.setMessage("Are you sure you want to delete the model type?")
                dialogBuilder.setPositiveButton("YES", ModelTypeDeleteListener (activity, modelTypeId))
                dialogBuilder.setNegativeButton("NO", DismissClickListener.dismissModelType)
                val dialog: Dialog = dialogBuilder.create()
                dialog.show()
            }
        }
    }
}
