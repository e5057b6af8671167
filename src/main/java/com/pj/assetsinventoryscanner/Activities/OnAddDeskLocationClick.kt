/*
 * Builds an Intent for AddEditDeskLocation with extra "action" set to "ADD" and passes it to
 * deskLocationActivity.pickLauncher.
 */
package com.pj.assetsinventoryscanner.Activities

import android.content.Intent

class OnAddDeskLocationClick(private val deskLocationActivity:DeskLocationActivity): () -> Unit {

    override fun invoke() {
        val intent = Intent(deskLocationActivity, AddEditDeskLocation::class.java)
        intent.putExtra("action", "ADD")
        deskLocationActivity.pickLauncher.launch(intent)
    }
}
