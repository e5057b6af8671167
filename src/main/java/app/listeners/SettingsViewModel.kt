/*
 * Holds state for the settings screen: a Firestore asset repository created on construction, a
 * building DAO assigned from outside, the selected building, the company id, and the user's role
 * with its loading flags as state flows.
 */
package app.listeners

import androidx.lifecycle.ViewModel
import app.assets.AssetFirestoreRepository
import app.database.Asset
import app.database.BuildingDao
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking

class SettingsViewModel : ViewModel() {
    private lateinit var fireBaseAdapter: AssetFirestoreRepository
    private val buildingsState = MutableStateFlow(listOf(Asset("", null, null, null, null, null, null, null)))

    var selectedBuilding: String? = null

    var settingsRepository: BuildingDao? = null

    @JvmField
    var idCompany: String = ""

    /**
     * Blocks the calling thread until the DAO returns all building names, and while
     * settingsRepository is null it returns a one-element list that holds an empty string.
     */
    fun getAllBuildingsList(): List<String> {
        var result: List<String> = listOf("").toMutableList()
        runBlocking {
            settingsRepository?.let {
                result = it.getAllBuildingNames()
            }
        }
        return result
    }

    private var searchText: String? = ""

    var listenerRegistration: ListenerRegistration? = null

    // default user type
    private var defaultUserType = "newuser"

    // The signed-in user's role, kept up to date by InventorySnapshotListener on the user's document.
    @JvmField
    var role: String = defaultUserType
    @JvmField
    val roleLoaded = MutableStateFlow(false)

    val isLoading = MutableStateFlow(false)

    fun getFireBaseAdapter(): AssetFirestoreRepository {
        return fireBaseAdapter
    }

    private var firestore: FirebaseFirestore = FirebaseFirestore.getInstance()

    /**
     * Assigning the repository here sets the lateinit field before getFireBaseAdapter can be
     * called, so that getter never throws for an uninitialized property.
     */
    init {
        fireBaseAdapter = AssetFirestoreRepository()
    }
}
