/*
 * Holds the desk-location search state for a screen. getAllDeskLocationsList reads searchText and
 * filterType, queries db's desk-location DAO in viewModelScope and publishes the rows to
 * locations. db is lateinit and must be assigned before the first call.
 */
package app.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.assets.AssetFirestoreRepository
import app.database.DeskLocation
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DeskLocationViewModel:ViewModel() {
    lateinit var fireBaseAdapter: AssetFirestoreRepository
    lateinit var  db: AssetsDatabases
    val searchText = MutableStateFlow("")
    val filterType = MutableStateFlow("Desk")
    val locations = MutableStateFlow<List<DeskLocation>>(emptyList())
    val secondaryText = MutableStateFlow("")

    // Id of the desk location whose row was clicked, for its EDIT/DELETE menu
    val selectedId = MutableStateFlow<String?>(null)

    fun getAllDeskLocationsList(): Job {
        return viewModelScope.launch {
            // An empty search lists every row, whatever filterType holds.
            if (searchText.value == "") {
                locations.value = db.getDeskLocationDao().getAll()
            } else {
                // Wraps the text for a LIKE match, so "12" becomes "%12%" and matches any value
                // containing 12.
                val searchStringLike = "%${searchText.value}%"
                // A filterType other than these four names leaves locations unchanged.
                when (filterType.value) {
                    "Desk" -> locations.value = db.getDeskLocationDao().findByDesk(searchStringLike)
                    "Location" -> locations.value = db.getDeskLocationDao().findByLocation(searchStringLike)
                    "Building" -> locations.value =
                        db.getDeskLocationDao().getByBuilding(searchStringLike)
                    "Floor" -> locations.value = db.getDeskLocationDao().findByFloor(searchStringLike)
                }
            }
        }
    }
}
