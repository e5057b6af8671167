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

    fun getAllDeskLocationsList(): Job {
        return viewModelScope.launch {
            // An empty search shows every location, whatever filterType holds.
            if (searchText.value == "") {
                locations.value = db.deskLocationDao.getAll()
            } else {
                // Wraps the text in SQL LIKE wildcards, so "12" becomes "%12%" and matches
                // anywhere in the field.
                val searchStringLike = "%${searchText.value}%"
                // A filterType outside these four values leaves locations unchanged. db must be
                // assigned before this runs.
                when (filterType.value) {
                    "Desk" -> locations.value = db.deskLocationDao.findByDesk(searchStringLike)
                    "Location" -> locations.value = db.deskLocationDao.getByDeskName(searchStringLike)
                    "Building" -> locations.value =
                        db.deskLocationDao.getByBuilding(searchStringLike)
                    "Floor" -> locations.value = db.deskLocationDao.findByFloor(searchStringLike)
                }
            }
        }
    }
}
