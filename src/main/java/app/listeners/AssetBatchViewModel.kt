/*
 * Keeps the batch-import screen's state and writes imported assets, descriptions, buildings and
 * desk locations to Firestore as new documents, or clears the local asset and building tables. The
 * lateinit fields db, fireBaseAdapter and idCompany, plus currentUser for saveAssetsBatch, must be
 * assigned before any save or delete call, or the access throws. Assets go out in one batch
 * commit. The other three types share commitInBatches, which splits them into chunks and returns
 * one commit task per chunk so that each caller attaches its own listeners. Every written record
 * gets idCompany, an updatedAt in epoch milliseconds and deleted set to "No".
 */
package app.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.assets.AssetFirestoreRepository
import app.database.Asset
import app.database.Building
import app.database.DBOperations
import app.database.DeskLocation
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import kotlinx.coroutines.flow.MutableStateFlow

class AssetBatchViewModel : ViewModel() {

    /**
     * Starts as an asset with a blank id and all other fields null, so observers have a value
     * before anything is loaded.
     */
    val assetState = MutableStateFlow(
        Asset(
            id = "",
            building = null,
            floor = null,
            desk = null,
            assetNumber = null,
            serialNumber = null,
            description = null,
            dateVerified = null
        )
    )

    /**
     * Starts with one empty entry rather than an empty list; buildingNames below starts the same
     * way.
     */
    val floorNames = MutableStateFlow<List<String>>(listOf(""))

    val buildingNames = MutableStateFlow(listOf(""))

    lateinit var currentUser: String

    lateinit var idCompany: String

    private var backupId: String? = null

    lateinit var db: AssetsDatabases

    lateinit var fireBaseAdapter: AssetFirestoreRepository

    val loading = MutableStateFlow(false)

    fun saveAssetsBatch(assets: List<Asset>) {

        val repo = fireBaseAdapter
        val user = currentUser
        val company = idCompany
        // One batch holds the whole list, so its commit applies all the asset writes or none of
        // them; unlike the other savers, this list is not chunked.
        val batch = repo.firestore.batch()
        assets.forEach { asset ->
            val data = hashMapOf(
                "building" to asset.building,
                "floor" to asset.floor,
                "desk" to asset.desk,
                "asset_Number" to asset.assetNumber,
                "serial_Number" to asset.serialNumber,
                "description" to asset.description,
                "date_verified" to repo.currentTimestamp(),
                "idCompany" to company,
                "updatedAt" to System.currentTimeMillis(),
                "deleted" to "No"
            )
            // document() with no argument makes a new auto-ID reference, so saving the same asset
            // twice adds a second document instead of overwriting the first.
            val docRef = repo.firestore.collection("Asset").document()
            batch.set(docRef, data)
        }
        // The commit is not awaited and its outcome goes only to the loggers, so the method
        // returns before the write finishes.
        batch.commit()
            .addOnCompleteListener { TaskCompleteLogger.batchAssetLogger.onComplete(it) }
            .addOnFailureListener(LoggingFailureListener.registerFailure)
    }

    // The role read from the preferences; only "companyadmin" may import.
    var userRole = ""

    // Descriptions, buildings and desk locations go out in batches of 499, below Firestore's limit
    // of 500 writes in one batch. Each becomes a new document.
    fun saveDescriptionBatch(descriptions: List<String>) {
        // Each description is stored with an empty modelTypeText, and every chunk's commit gets
        // its own failure listener.
        commitInBatches("Description", descriptions) { mapOf("description" to it, "modelTypeText" to "") }
            .forEach { it.addOnFailureListener(LoggingFailureListener.batchDescriptionFailure) }
    }

    fun saveBuildingBatch(buildings: List<Building>) {
        commitInBatches("Building", buildings) {
            mapOf("building" to it.buildingName, "address" to it.address, "zip_code" to it.zipCode,
                "city" to it.city, "country" to it.country)
        }.forEach { it.addOnFailureListener(LoggingFailureListener.registerFailure) }
    }

    fun saveDeskLocationBatch(deskLocations: List<DeskLocation>) {
        // Each chunk's commit logs its success and its failure separately.
        commitInBatches("DeskLocation", deskLocations) {
            mapOf("desk" to it.desk, "building" to it.building, "floor" to it.floor, "deskLocation" to it.deskLocation)
        }.forEach { commit ->
            commit.addOnSuccessListener { SuccessLogger.deskBatchLogger.onSuccess(it) }
                .addOnFailureListener(LoggingFailureListener.deskLocationFailure)
        }
    }

    /** Writes each item's fields, with the company and a not-deleted stamp, as new documents; one commit per batch. */
    private fun <T> commitInBatches(collection: String, items: List<T>, fields: (T) -> Map<String, Any?>) =
        items.chunked(499).map { chunk ->
            val firestore = fireBaseAdapter.firestore
            // For 1,200 items, chunked(499) gives chunks of 499, 499 and 202, so three batches are
            // built and three commit tasks are returned in that order.
            val batch = firestore.batch()
            // In fields(item) + mapOf(...) the right-hand map wins on a key clash, so idCompany,
            // updatedAt and deleted replace any same-named entries that fields returns.
            chunk.forEach { item ->
                batch.set(firestore.collection(collection).document(), fields(item) + mapOf(
                    "idCompany" to idCompany, "updatedAt" to System.currentTimeMillis(), "deleted" to "No"))
            }
            batch.commit()
        }

    // The local copies are cleared; with their max-updated-at reset they are loaded again from
    // Firestore.
    fun deleteLocalBuildings() {
        DBOperations(db, viewModelScope).deleteAllBuildings()
    }

    fun deleteLocalAssets() {
        DBOperations(db, viewModelScope).deleteAllAssets()
    }

    /**
     * Gives a snapshot of loading for callers that don't collect the flow.
     */
    fun isLoading(): Boolean {

        return loading.value
    }

}
