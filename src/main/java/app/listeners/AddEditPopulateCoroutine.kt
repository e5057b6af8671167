/*
 * Loads the description record matching itemId into the view model's record and text fields, then
 * requests the download URL of its stored image. A null descriptionDao or a missing record leaves
 * the state untouched and sends no request.
 */
package app.listeners

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.ktx.storage

suspend fun populateFieldsFromDatabase(viewModel: AddEditDescriptionViewModel, itemId: String) {
    viewModel.descriptionDao?.apply {
        val selected = findByDescription(itemId) ?: return@apply
        viewModel.descriptionRecord.value = selected
        viewModel.descriptionText.value = selected.description.toString()
        viewModel.modelTypeText.value = selected.modelTypeText.toString()

        // For example, description 42 gives <companyId>/Descriptions/42.jpg.
        val storageRef: StorageReference = Firebase.storage.reference.child(
            "${viewModel.companyId}/Descriptions/${selected.description}.jpg"
        )
        // The listeners run when the URL request completes, after this function has returned.
        storageRef.downloadUrl
            .addOnSuccessListener(SuccessHandler(viewModel, 0))
            .addOnFailureListener(FailureLogger(viewModel, 0))
    }
}
