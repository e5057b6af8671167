/*
 * Keeps every statistics filter, page index and count in its own MutableStateFlow, so coroutines
 * such as CountDevicesOnDeskCoroutine can write a result straight in and observers receive it.
 * Database access goes through getDatabase, which reads the lateinit db.
 */
package app.listeners

import androidx.lifecycle.ViewModel
import app.database.AssetsCount
import app.database.DescriptionDeskCount
import app.database.DescriptionFloorCount
import app.database.LocationCount
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The view model of the Statistics screen; each value is a state flow that the screen can
 * observe.
 */
class StatisticsViewModel : ViewModel() {

    val searchQuery = MutableStateFlow("")
    val companyFilter = MutableStateFlow("")
    /**
     * Status starts as "ALL", unlike the other text filters, which start empty.
     */
    val statusFilter = MutableStateFlow("ALL")
    /**
     * Paging starts at index 0.
     */
    val pageIndex = MutableStateFlow(0)

    /**
     * These lists start with one blank or default entry rather than empty, so a first element
     * exists before real data arrives.
     */
    val descriptionNames = MutableStateFlow(listOf(""))
    val buildingNames = MutableStateFlow(listOf(""))
    val floorNames = MutableStateFlow(listOf(""))
    val deskNames = MutableStateFlow(listOf(""))
    val devicesAtLocationCount = MutableStateFlow(listOf(AssetsCount("", 0)))
    /**
     * The LocationCount() defaults give one entry with an empty location and a counter of 0.
     */
    val buildingCounts = MutableStateFlow(listOf(LocationCount()))
    val floorCounts = MutableStateFlow(listOf(DescriptionFloorCount()))
    val deskCounts = MutableStateFlow(listOf(DescriptionDeskCount()))
    /**
     * CountDevicesOnDeskCoroutine replaces this whole list with the DAO's result each time it
     * runs.
     */
    val devicesOnDeskCount = MutableStateFlow(listOf(AssetsCount("", 0)))
    val descriptionFilter = MutableStateFlow("")
    val sortOrder = MutableStateFlow("")

    val filterText = MutableStateFlow("")
    val selectedOption = MutableStateFlow("")
    val selectedCategory = MutableStateFlow("")
    val selectedTag = MutableStateFlow("")


    /**
     * Must be assigned before first use, or lateinit access throws.
     */
    lateinit var db: AssetsDatabases

    /**
     * The accessor that the helper coroutines call to reach db.
     */
    fun getDatabase(): AssetsDatabases = db

}
