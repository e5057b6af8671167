/*
 * Acts on the chosen desk location menu option, using the id that the card click stored in the
 * view model. EDIT opens AddEditDeskLocation with "action" and "id" extras through scanLauncher.
 * DELETE asks for confirmation first.
 */
package com.pj.assetsinventoryscanner.Activities

import android.app.AlertDialog
import android.content.Intent
import android.util.Log
import app.listeners.DeskLocationDeleteListener
import app.listeners.DeskLocationDismissListener

class PopupMenuItemHandler(private val activity: DeskLocationActivity) {
    fun onPopupMenuItemClicked(text: String) {

        val deskLocationId = activity.viewModel.selectedId.value
        Log.d("APPLOG", "OnPopupMenuItemClicked: $text Asset: $deskLocationId")
        // Any text other than EDIT or DELETE does nothing.
        when (text) {
            "EDIT" -> {
                val intent = Intent(activity, AddEditDeskLocation::class.java)
                intent.putExtra("action", "EDIT")
                intent.putExtra("id", deskLocationId)
                activity.scanLauncher.launch(intent)
            }

            "DELETE" -> {
                val builder = AlertDialog.Builder(activity)
                builder.setTitle("Confirm")
                builder.setMessage("Are you sure you want to delete the desk-location?")
                // !! throws if no desk location id was stored before DELETE was chosen.
                builder.setPositiveButton("YES", DeskLocationDeleteListener(activity, deskLocationId!!))
                builder.setNegativeButton("NO", DeskLocationDismissListener.INSTANCE)
                val alert = builder.create()
                alert.show()

            }
        }
    }
}
