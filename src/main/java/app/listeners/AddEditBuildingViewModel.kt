/*
 * Keeps the add/edit building screen's current building in buildingState, along with the database,
 * DAO and Firestore references that the screen assigns after construction. populateBuildingFields
 * loads a building asynchronously in viewModelScope, while loadBuilding waits for its lookup and
 * returns the building directly; both pass this view model to helpers that read its fields.
 */
package app.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.assets.AssetFirestoreRepository
import app.database.Building
import app.database.BuildingDao
import app.database.ModificationDao
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.jvm.internal.Ref

/**
 * Holds repositories and shared state for the add/edit building screen.
 */
class AddEditBuildingViewModel : ViewModel() {

    private lateinit var fireBaseAdapter: AssetFirestoreRepository
    var currentUser = ""

    // Mutable state holding a building
    val buildingState = MutableStateFlow(Building("","","","","",""))

    /**
     * Throws UninitializedPropertyAccessException if fireBaseAdapter has not been assigned.
     */
    fun getFireBaseAdapter(): AssetFirestoreRepository {
        return fireBaseAdapter
    }

    fun setFireBaseAdapter(adapter: AssetFirestoreRepository) {
        fireBaseAdapter = adapter
    }

    /**
     * Loads the building with this name into buildingState.
     */
    fun populateBuildingFields(buildingName: String) {
        // The coroutine is cancelled together with the view model, so a load still running when
        // the screen is destroyed never updates buildingState.
        viewModelScope.launch { PopulateBuildingFieldsCoroutine(this@AddEditBuildingViewModel, buildingName).run() }
    }

    /**
     * The stored building with this id, read at once (it waits for the query).
     */
    fun loadBuilding(id: String): Building? {
        val building = Ref.ObjectRef<Building?>()
        // runBlocking holds the calling thread until getBuilding returns, so the holder is filled
        // before it is read below.
        runBlocking { getBuilding(building, this@AddEditBuildingViewModel, id) }
        return building.element
    }

    // database
    lateinit var database: AssetsDatabases

    /**
     * Must be set before first read, because lateinit access throws otherwise.
     */
    lateinit var buildingDao: BuildingDao

    lateinit var modificationDao: ModificationDao
}
