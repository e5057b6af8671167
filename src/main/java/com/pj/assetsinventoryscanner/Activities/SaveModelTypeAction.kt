/*
 * Runs when the model type form is saved. It validates the text, then either updates the edited
 * document or checks for a duplicate and adds a new one. Once a write is started it closes
 * AddEditModelTypeActivity with RESULT_OK.
 */
package com.pj.assetsinventoryscanner.Activities

import android.app.Activity
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.State
import app.assets.ModelTypeAddedListener
import app.database.ModelType
import app.listeners.FailureLogger
import app.listeners.LoggingFailureListener
import app.listeners.SuccessHandler
import app.listeners.existsModelType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.jvm.internal.Ref

/**
 * Save action of AddEditModelTypeActivity: "EDIT" updates the ModelType document of the edited
 * id, any other action adds a new one unless that model type already exists. A blank model type
 * or an existing one only shows a message.
 */
class SaveModelTypeAction(
    private val activity: AddEditModelTypeActivity,
    private val scope: CoroutineScope,
    private val modelType: State<ModelType>,
    private val scaffoldState: ScaffoldState
) : () -> Unit {
    override fun invoke() {
        val model = modelType.value
        // A null modelTypeText is validated as an empty string.
        if (!activity.validateInput(model.modelTypeText.orEmpty())) {
            // showSnackbar suspends, so it runs in the given scope; returning here keeps the form
            // open for correction.
            scope.launch { ModelTypeEmptyFieldsMessage(scaffoldState)() }
            return
        }
        val viewModel = activity.viewModel
        // The !! throws if fireBaseAdapter was never set.
        val firestore = viewModel.fireBaseAdapter!!.getFirestore()
        if (viewModel.action == "EDIT") {
            // An update needs the document to exist. updatedAt is in epoch milliseconds, and
            // deleted is always written as "No".
            firestore.collection("ModelType").document(model.id)
                .update(
                    "modelTypeText", model.modelTypeText,
                    "idCompany", viewModel.companyId,
                    "updatedAt", System.currentTimeMillis(),
                    "deleted", "No"
                )
                .addOnSuccessListener(SuccessHandler(model, 2))
                .addOnFailureListener(FailureLogger(model, 3))
        } else {
            val exists = Ref.BooleanRef()
            // runBlocking holds the calling thread until existsModelType has written its answer
            // into exists.
            runBlocking { existsModelType(viewModel, model, exists) }
            if (exists.element) {
                scope.launch { ModelTypeExistsMessage(scaffoldState)() }
                return
            }
            // add lets Firestore pick the new document id; the id field of model is not written.
            firestore.collection("ModelType")
                .add(
                    hashMapOf(
                        "modelTypeText" to model.modelTypeText,
                        "idCompany" to viewModel.companyId,
                        "updatedAt" to System.currentTimeMillis(),
                        "deleted" to "No"
                    )
                )
                .addOnSuccessListener(ModelTypeAddedListener.INSTANCE)
                .addOnFailureListener(LoggingFailureListener.modelTypeFailure)
        }
        // These run as soon as the write is started; its listeners report success or failure only
        // later, after the screen has closed.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
