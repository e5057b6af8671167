package app.listeners

import androidx.lifecycle.ViewModel
import app.database.AssetsCount
import app.database.DescriptionDeskCount
import app.database.DescriptionFloorCount
import app.database.LocationCount
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds search text, paging and filter choices; each value is a state flow that the screen can
 * observe.
 */
class SearchFilterViewModel : ViewModel() {

    val searchQuery = MutableStateFlow("")
    val companyFilter = MutableStateFlow("")
    /**
     * Status starts as "ALL", unlike the other text filters, which start empty.
     */
    val statusFilter = MutableStateFlow("ALL")
    val pageIndex = MutableStateFlow(0)

    /**
     * These lists start with one blank or default entry rather than empty, so a first element
     * exists before real data arrives.
     */
    val buildingsList = MutableStateFlow(listOf(""))
    val roomsList = MutableStateFlow(listOf(""))
    val assetTypesList = MutableStateFlow(listOf(""))
    val modelsList = MutableStateFlow(listOf(""))
    val dateFilterFrom = MutableStateFlow(listOf(AssetsCount("", 0)))
    val dateFilterTo = MutableStateFlow(listOf(LocationCount()))
    val deskFilter = MutableStateFlow(listOf(DescriptionFloorCount()))
    val statusDetailFilter = MutableStateFlow(listOf(DescriptionDeskCount()))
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

    fun getDatabase(): AssetsDatabases = db

}
