/*
 * Reacts to the role-loaded flag by saving the role and, for any role other than "newuser",
 * starting Firestore sync on the activity's view model. Five collections are handled in turn, each
 * in the same order: clear one job field, run a full load when that collection's watermark is 0L,
 * then register a snapshot listener for documents newer than the watermark in the current company.
 * The registrations are kept in view model fields. Company admins also trigger user fetches, and
 * each pass ends with a cleanup of old deleted entries.
 */
package com.pj.assetsinventoryscanner.Activities

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import app.listeners.DeskLocationSnapshotListener
import app.listeners.DescriptionSnapshotListener
import app.listeners.InventorySnapshotListener
import app.listeners.getFireBaseAdapter
import app.listeners.getIdCompany

class StartFirebaseListenersCollector(private val activity: MainActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // A false emission does nothing, and each true emission repeats the whole setup,
        // overwriting the stored listener fields.
        if (value) {

            // The role is saved before the newuser check, so a "newuser" role is stored too.
            activity.SetRoleinSharedPreferences(
                activity.mainActivityViewModel.userRole
            )

            if (activity.mainActivityViewModel.userRole != "newuser") {

                // Inside with, unqualified names resolve to the view model's members, and
                // this@with hands the view model to each listener.
                with(activity.mainActivityViewModel) {

                    descriptionsJob = null
                    // firestore is a var because getFirestore() is called again before each
                    // collection's listener is built.
                    var firestore = getFirestore()
                    // Only a 0L watermark triggers the full load; any other value skips it and
                    // relies on the listener alone.
                    when (maxAtBuilding) {
                        0L -> {
                            loadBuildings()
                        }
                    }
                    Log.d("APPLOG", "Get All buildings updatedAt > $maxAtBuilding")
                    // The query delivers only Building documents with updatedAt above
                    // maxAtBuilding and a matching idCompany; with maxAtBuilding 500, a document
                    // at 500 is excluded and one at 501 is delivered.
                    buildingListener = firestore.collection("Building")
                        .whereGreaterThan("updatedAt", maxAtBuilding)
                        .whereEqualTo("idCompany", getIdCompany())
                        .addSnapshotListener(
                            DescriptionSnapshotListener(
                                this@with,
                                0x1
                            )
                        )

                    buildingsJob = null
                    firestore = getFirestore()
                    when (maxAtDescription) {
                        0L -> {
                            loadDescriptions()
                        }
                    }
                    Log.d("APPLOG", "Get All descriptions updatedAt > $maxAtDescription")
                    // Descriptions use the same listener class as buildings, told apart only by
                    // the second argument.
                    descriptionListener = firestore.collection("Description")
                        .whereGreaterThan("updatedAt", maxAtDescription)
                        .whereEqualTo("idCompany", getIdCompany())
                        .addSnapshotListener(
                            DescriptionSnapshotListener(
                                this@with,
                                0x0
                            )
                        )

                    modelTypesJob = null
                    firestore = getFirestore()
                    when (maxAtDeskLocation) {
                        0L -> {
                            loadDeskLocations()
                        }
                    }
                    Log.d("APPLOG", "Get All desk locations updatedAt > $maxAtDeskLocation")
                    // Desk locations get their own listener class, which takes only the view
                    // model.
                    deskListener = firestore.collection("DeskLocation")
                        .whereGreaterThan("updatedAt", maxAtDeskLocation)
                        .whereEqualTo("idCompany", getIdCompany())
                        .addSnapshotListener(
                            DeskLocationSnapshotListener(this@with)
                        )

                    desksJob = null
                    firestore = getFirestore()
                    when (maxAtModelType) {
                        0L -> {
                            loadModels()
                        }
                    }
                    Log.d("APPLOG", "Get All Model Types updatedAt > $maxAtModelType")
                    // ModelType and Asset share InventorySnapshotListener, told apart by the
                    // second argument.
                    modelTypeListener = firestore.collection("ModelType")
                        .whereGreaterThan("updatedAt", maxAtModelType)
                        .whereEqualTo("idCompany", getIdCompany())
                        .addSnapshotListener(
                            InventorySnapshotListener(
                                this@with,
                                0x0
                            )
                        )

                    assetsJob = null
                    firestore = getFirestore()
                    when (maxAtAsset) {
                        0L -> {
                            loadAssets()
                        }
                    }
                    Log.d("APPLOG", "Get All Assets updatedAt > $maxAtAsset")
                    assetChangesListener = firestore.collection("Asset")
                        .whereGreaterThan("updatedAt", maxAtAsset)
                        .whereEqualTo("idCompany", getIdCompany())
                        .addSnapshotListener(
                            InventorySnapshotListener(
                                this@with,
                                0x1
                            )
                        )

                    Log.d("APPLOG", "Asset Firebase listener started $assetChangesListener")

                    // Only "companyadmin" reaches these two fetches; both receive the company id,
                    // and the second also receives the current userId.
                    if (userRole == "companyadmin") {
                        getFireBaseAdapter().fetchNewUsers(getIdCompany())
                        getFireBaseAdapter().fetchUsersExcluding(getIdCompany(), userId)
                    }

                    Log.d(
                        "APPLOG",
                        "mainActivityViewModel.CleanUpOldDeletedFirebaseEntries(${getIdCompany()})"
                    )
                    // Cleanup runs last, after all five listeners are registered, for every role
                    // that passed the newuser check.
                    CleanUpOldDeletedFirebaseEntries(getIdCompany())
                }
            }
        }
    }
}
