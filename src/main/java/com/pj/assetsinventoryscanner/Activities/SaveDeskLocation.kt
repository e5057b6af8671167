/*
 * Saves the desk-location form when called with no arguments. In "ADD" mode it validates the four
 * fields, checks in a blocking call whether the desk already exists, adds a new "DeskLocation"
 * document if it does not, and then returns RESULT_OK with the desk number and finishes. In any
 * other mode it validates the fields and updates the document whose id is the view model's deskId,
 * then returns and finishes in the same way. Last, it launches the empty-fields and desk-exists
 * messages on the given scope when the view model's flags call for them.
 */
package com.pj.assetsinventoryscanner.Activities

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.State
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.database.DeskLocation
import androidx.compose.material.ScaffoldState
import app.listeners.FailureLogger
import app.listeners.LoggingFailureListener
import app.listeners.SuccessHandler
import app.listeners.SuccessLogger
import app.listeners.existsDeskLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class SaveDeskLocation(
    private val location: AddEditDeskLocation,
    private val scope: CoroutineScope,
    private val deskNumber: State<String>,
    private val building: State<String>,
    private val floor: State<String>,
    private val locationCode: State<String>,
    private val scaffoldState: ScaffoldState
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Only the exact string "ADD" takes this path; every other mode updates.
        if (location.viewModel.getAction() == "ADD") {
            // Field values are read from the Compose State objects at click time, so they hold
            // whatever the form shows at that moment.
            val desk = deskNumber.value
            val building = this.building.value
            val floor = this.floor.value
            val locationCode = this.locationCode.value
            if (location.validateInput(desk, building, floor, locationCode)) {
                val aeViewModel = location.viewModel
                val exists = Ref.BooleanRef()
                // exists is read right after this call, so the add path depends on existsDeskLocation
                // having set it by then.
                runBlocking { aeViewModel.existsDeskLocation(desk, exists) }
                // This copy into deskExists is what the final check reads to decide whether to
                // show the desk-exists message.
                aeViewModel.deskExists.value = exists.element
                // Example: if desk "12" already exists, nothing is written, the activity stays
                // open, and ShowDeskExistsMessage is launched below.
                if (!exists.element) {
                    val fireBaseAdapter = location.viewModel.fireBaseAdapter
                    val idCompany = location.viewModel.idCompany
                    // updatedAt is epoch milliseconds, and deleted is stored as the string "No".
                    val model =
                        hashMapOf(
                            "desk" to desk, "building" to building,
                            "floor" to floor, "deskLocation" to locationCode,
                            "idCompany" to idCompany,
                            "updatedAt" to java.lang.System.currentTimeMillis(),
                            "deleted" to "No"
                        )
                    // add() lets Firestore pick the document id, and the task is not awaited, so
                    // setResult and finish run before either listener fires.
                    fireBaseAdapter.getFirestore().collection("DeskLocation").add(model)
                        .addOnSuccessListener(
                            SuccessLogger.deskAddedLogger
                        ).addOnFailureListener(
                            LoggingFailureListener.deskLocationFailure
                        )
                    val intent = Intent()
                    intent.putExtra("desk", desk)
                    // The "desk" extra carries the desk number back to the caller.
                    location.setResult(Activity.RESULT_OK, intent)
                    location.finish()
                }
            }
        } else {
            // Unlike the add path, this path does no existence check and does not touch
            // deskExists.
            val id = location.viewModel.deskId.value
            val desk = deskNumber.value
            val building = this.building.value
            val floor = this.floor.value
            val locationCode = this.locationCode.value
            if (location.validateInput(desk, building, floor, locationCode)) {
                val model =
                    DeskLocation(
                        id,
                        desk, building, floor, locationCode
                    )
                val fireBaseAdapter = location.viewModel.fireBaseAdapter
                val idCompany = location.viewModel.idCompany
                // The update writes the same field names as the add path, so both modes keep one
                // document shape.
                fireBaseAdapter.getFirestore().collection("DeskLocation")
                    .document(model.id)
                    .update(
                        "desk", model.desk,
                        "building", model.building,
                        "floor", model.floor,
                        "deskLocation", model.deskLocation,
                        "idCompany", idCompany,
                        "updatedAt", java.lang.System.currentTimeMillis(),
                        "deleted", "No"
                    )
                    .addOnSuccessListener(
                        SuccessHandler(
                            model,
                            1
                        )
                    ).addOnFailureListener(
                        FailureLogger(
                            model,
                            1
                        )
                    )

                // As in the add path, the result goes back and the activity finishes without
                // waiting for the update to complete.
                val intent = Intent()
                intent.putExtra("desk", desk)
                location.setResult(Activity.RESULT_OK, intent)
                location.finish()
            }
        }
        // This check reads isInputValid from the view model rather than validateInput's return, so
        // it runs in both modes and after a successful save.
        if (!location.viewModel.isInputValid.value) {
            scope.launch {
                ShowEmptyFieldsMessage(
                    scaffoldState
                )()
            }
        }
        // In update mode deskExists keeps whatever value it already had, because only the add path
        // sets it.
        if (location.viewModel.deskExists.value) {
            scope.launch {
                ShowDeskExistsMessage(
                    scaffoldState
                )()
            }
        }
    }
}
