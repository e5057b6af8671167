/*
 * Holds the date-range picker state for exporting asset modifications and runs the Firestore query
 * for that range. On creation it sets the 'from' date to today and the 'to' date to tomorrow, then
 * fills the year, month and day option lists. Each day list only matches the year and month that
 * were set when populateFromDays or populateToDays last ran. fireBaseAdapter, db and idCompany are
 * lateinit and must be assigned before loadModifications or either lookup helper runs.
 */
package app.listeners

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.assets.AssetFirestoreRepository
import app.database.AssetModification
import app.database.DeskLocation
import com.google.firebase.firestore.Query
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import app.listeners.FirestoreFailureListener.modificationsFailure

class ExportBulkViewModel: ViewModel() {
    val isLoading = mutableStateOf(false)
    var isRefreshing = mutableStateOf(false)
    var searchDescription = mutableStateOf("")
    var deskLocations = mutableStateOf(listOf(AssetModification()))
    var modelTypes = mutableStateOf(listOf(AssetModification()))
    /**
     * These starting values are replaced in init by today's date. Months here are 1-based, unlike
     * Calendar's.
     */
    val fromYear = MutableStateFlow(2021)
    val fromMonth = MutableStateFlow(12)
    val fromDay = MutableStateFlow(1)
    /**
     * Replaced in init by the day after today.
     */
    val toYear = MutableStateFlow(2021)
    val toMonth = MutableStateFlow(12)
    val toDay = MutableStateFlow(1)
    val selectedIndex = mutableStateOf(1)
    val searchText = MutableStateFlow("")
    /**
     * The option lists hold strings; the day lists depend on the matching year and month.
     */
    val yearOptions = MutableStateFlow(emptyList<String>())
    val monthOptions = MutableStateFlow(emptyList<String>())
    val fromDayOptions = MutableStateFlow(emptyList<String>())
    val toDayOptions = MutableStateFlow(emptyList<String>())

    /**
     * Reading any of these before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var fireBaseAdapter: AssetFirestoreRepository
    lateinit var db: AssetsDatabases
    lateinit var idCompany: String

    init {
        val yearFormat = SimpleDateFormat("yyyy", Locale.getDefault())
        val monthFormat = SimpleDateFormat("MM", Locale.getDefault())
        val dayFormat = SimpleDateFormat("dd", Locale.getDefault())

        val year = yearFormat.format(Date())
        val month = monthFormat.format(Date())
        val day = dayFormat.format(Date())

        fromDay.value = day.toInt()
        fromMonth.value = month.toInt()
        fromYear.value = year.toInt()

        // Set the date for 'to' to be tomorrow
        setToDateToTomorrow(
            year.toInt(),
            month.toInt(),
            day.toInt()
        )

        // Both dates are set first because populateYears centres on fromYear and each day list
        // reads its own year and month.
        populateYears()
        populateMonths()
        populateFromDays()
        populateToDays()
    }

    private fun populateYears() {
        val years = mutableListOf<String>()
        // Twenty-one years centred on fromYear, e.g. 2024 gives 2014 through 2034.
        for (i in -10..10) {
            years.add((fromYear.value + i).toString())
        }
        yearOptions.value = years
    }

    private fun populateMonths() {
        val months = mutableListOf<String>()
        for (i in 1..12) {
            months.add(i.toString())
        }
        monthOptions.value = months
    }

    fun populateFromDays() {
        val days = mutableListOf<String>()
        val year = fromYear.value
        val month = fromMonth.value

        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.DAY_OF_MONTH, 1) // so that today's day cannot roll into the next month
        calendar.set(Calendar.MONTH, month - 1) // Month indices are 0-based
        // getActualMaximum allows for leap years, e.g. year 2024 with month 2 gives 29 days and
        // 2023 gives 28.
        val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        for (i in 1..maxDay) {
            days.add(i.toString())
        }
        fromDayOptions.value = days
    }

    /**
     * Mirrors populateFromDays for the 'to' date.
     */
    fun populateToDays() {
        val days = mutableListOf<String>()
        val year = toYear.value
        val month = toMonth.value

        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.DAY_OF_MONTH, 1) // so that today's day cannot roll into the next month
        calendar.set(Calendar.MONTH, month - 1) // Month indices are 0-based
        val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        for (i in 1..maxDay) {
            days.add(i.toString())
        }
        toDayOptions.value = days
    }

    private fun setToDateToTomorrow(year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(year, month - 1, day)
        // Calendar carries the extra day across month and year ends, e.g. 2024-12-31 becomes
        // 2025-01-01 and 2024-02-28 becomes 2024-02-29.
        calendar.add(Calendar.DAY_OF_MONTH, 1) // Add one day

        toDay.value = calendar.get(Calendar.DAY_OF_MONTH)
        toMonth.value = calendar.get(Calendar.MONTH) + 1 // Month indices are 0-based
        toYear.value = calendar.get(Calendar.YEAR)
    }

    fun loadModifications() {
        val year1 = fromYear.value
        val month1 = fromMonth.value
        val day1 = fromDay.value
        val year2 = toYear.value
        val month2 = toMonth.value
        val day2 = toDay.value
        // The bounds are zero-padded strings, e.g. 2024, 3, 5 gives '2024-03-05 00:00:00'. Padding
        // keeps string order the same as date order, so the range covers the whole 'from' day and
        // excludes the 'to' day.
        val from = "${year1}-${month1.toString().padStart(2, '0')}-${day1.toString().padStart(2, '0')} 00:00:00"
        val to = "${year2}-${month2.toString().padStart(2, '0')}-${day2.toString().padStart(2, '0')} 00:00:00"

        // Fetches only unsent modifications for this company within [from, to), oldest first.
        fireBaseAdapter.firestore.collection("AssetModification")
            .whereEqualTo("idCompany",idCompany)
            .whereEqualTo("change_sent","No")
            .whereGreaterThanOrEqualTo("date_modified",from)
            .whereLessThan("date_modified",to)
            .orderBy("date_modified", Query.Direction.ASCENDING)
            .get()

            .addOnFailureListener(modificationsFailure)
            .addOnSuccessListener(MultiSuccessListener(fireBaseAdapter, arrayListOf<AssetModification>() ,2))
            // The modifications exported are marked sent, so the next export of the range skips them.
            .addOnSuccessListener(DescriptionSuccessListener(fireBaseAdapter, 1))

    }

    /**
     * Blocks the calling thread until the DAO lookup finishes. Returns the desk location text, or
     * an empty string when no row matches.
     */
    fun getDeskLocation(deskId: String) : String {
        val location = Ref.ObjectRef<DeskLocation?>()
        runBlocking {
            location.element = db.getDeskLocationDao().findById(deskId)
        }
        return location.element?.let { it.deskLocation.toString() } ?: ""
    }

    /**
     * Blocks while the DAO runs. A missing model type becomes an empty string, so callers never
     * receive null.
     */
    fun getModelTypeOfDescription(description: String): String {
        val modelType = Ref.ObjectRef<String?>()
        runBlocking {
            modelType.element = db.getDescriptionDao().findModelTypeText(description)
        }
        if(modelType.element == null)
            modelType.element = ""
        return modelType.element!!
    }

}
