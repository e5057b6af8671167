package app.listeners

import androidx.lifecycle.ViewModel
import app.assets.AssetFirestoreRepository
import app.database.Building
import app.database.BuildingDao
import app.database.ModificationDao
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds repositories and shared state for asset screens.
 */
class BaseAssetViewModel : ViewModel() {

    private lateinit var fireBaseAdapter: AssetFirestoreRepository
    var emptyText = ""

    // Mutable state holding a building
    val assetsState = MutableStateFlow(Building("","","","","",""))

    /**
     * Throws UninitializedPropertyAccessException if fireBaseAdapter has not been assigned.
     */
    fun getFireBaseAdapter(): AssetFirestoreRepository {
        return fireBaseAdapter
    }

    // database
    lateinit var database: AssetsDatabases

    /**
     * Must be set before first read, because lateinit access throws otherwise.
     */
    lateinit var settingsRepository: BuildingDao

    lateinit var listRepository: ModificationDao
}
