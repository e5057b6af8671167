/*
 * Submits the description form. In add mode it checks the view model's description and model type
 * and writes a new Description document to Firestore. In any other mode it hands off to the
 * activity's saveDescription. The displayed title decides which branch runs.
 */
package com.pj.assetsinventoryscanner.Activities

import android.util.Log
import androidx.compose.runtime.State
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.firestore.FirebaseFirestore
import com.pj.assetsinventoryscanner.R
import java.util.HashMap
import kotlin.jvm.internal.Ref

class AddDescriptionAction(private val activity: AddEditDescriptionActivity,
                           private val buttonLabel: Ref.ObjectRef<String>,
                           private val showDelete: Ref.BooleanRef,
                           private val titleState: State<String>) {
    fun submitDescription() {
        // The title matching the add_description string is the mode switch; any other title is
        // treated as edit mode.
        if (titleState.value == activity.getString(R.string.add_description)) {
            val description = activity.viewModel.descriptionText.value.toString()
            val modelTypeText = activity.viewModel.modelTypeText.value.toString()
            // Both fields must be non-blank; an empty or whitespace-only value shows a snackbar
            // and leaves the screen open.
            if (description.isNotBlank() && modelTypeText.isNotBlank()) {
                val firestore = FirebaseFirestore.getInstance()
                val updatedAt = System.currentTimeMillis()
                val deleted = "No"
                val idCompany = activity.viewModel.companyId
                val config: HashMap<String, Any?> = HashMap()
                config["description"] = description
                config["modelTypeText"] = modelTypeText
                config["idCompany"] = idCompany
                config["updatedAt"] = updatedAt
                config["deleted"] = deleted
                // The write is asynchronous and its listeners only log the outcome, so the
                // navigation below runs without waiting for it.
                firestore.collection("Description").add(config)
                    .addOnSuccessListener { Log.d("APPLOG", "Description added") }
                    .addOnFailureListener { e -> Log.w("APPLOG", "Description not added", e) }

                activity.navigateBack()
            } else {
                Snackbar.make(activity.binding.root, "Description field and model Type can not be empty",Snackbar.LENGTH_LONG).show()
            }
            // In add mode the label and delete flag are reset whether or not the input passed the
            // check.
            buttonLabel.element = "Add"
            showDelete.element = false
        } else {
            activity.saveDescription()
        }

    }
}
