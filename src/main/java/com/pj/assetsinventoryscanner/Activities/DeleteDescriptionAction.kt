/*
 * Asks for confirmation before deleting the current description. YES hands off to
 * DeleteConfirmListener with the activity and 0, and NO uses the shared description dismiss
 * listener.
 */
package com.pj.assetsinventoryscanner.Activities

import android.app.AlertDialog
import app.listeners.DeleteConfirmListener
import app.listeners.DialogDismissListener

class DeleteDescriptionAction(private val activity: AddEditDescriptionActivity) {
    fun confirmDeleteDescription() {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle("Confirm")
        builder.setMessage("Are you sure you want to Delete the description?")
        builder.setPositiveButton("YES", DeleteConfirmListener(activity, 0))
        builder.setNegativeButton("NO", DialogDismissListener.descriptionDismiss)
        val alert = builder.create()
        // show does not block; deletion happens only when the positive listener runs.
        alert.show()
    }
}
