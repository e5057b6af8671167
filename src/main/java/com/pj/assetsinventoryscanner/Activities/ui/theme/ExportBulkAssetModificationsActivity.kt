/*
 * Drives a Compose screen that picks a date range and shows the asset modifications found in it.
 * onCreate gives the activity's view model a Firestore repository, the Room database and the
 * stored company id, starts a coroutine on the lifecycle scope, and then sets the content. The
 * companion composables read the view model's StateFlows for the from and to dates and write each
 * pick back. The button asks the view model to load, and the count and list come from bulkItems,
 * which is Compose state on the activity. startScanAsset opens ScanAssetActivity for one asset
 * number.
 */
package com.pj.assetsinventoryscanner.Activities.ui.theme

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import app.assets.AssetFirestoreRepository
import app.database.AssetModification
import app.listeners.AssetModificationsLoadedCoroutine
import app.listeners.AssetTextRowLambda
import app.listeners.DescriptionTextContent
import app.listeners.ExportBulkContent
import app.listeners.ExportBulkListContent
import app.listeners.ExportBulkListWrapper
import app.listeners.ExportBulkViewModel
import app.listeners.LocationRowContent
import app.listeners.SerialNumberLabel
import com.pj.assetsinventoryscanner.Activities.ScanAssetActivity
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import components.DropdownField
import kotlinx.coroutines.launch
import screens.ExportBulkAssetModificationsScreen

/**
 * Sets up the export-bulk-modifications screen: super.onCreate runs first, then the screen content
 * is attached to this activity through setContent. The screen lists the asset modifications not yet
 * sent that fall in a chosen date range; a row opens its asset.
 */
class ExportBulkAssetModificationsActivity : ComponentActivity() {

    /**
     * The viewModels delegate creates the instance on first access and keeps it across
     * configuration changes, so a recreated activity gets the same view model back.
     */
    val viewModel by viewModels<ExportBulkViewModel>()

    // The modifications of the last range loaded.
    var bulkItems by mutableStateOf<List<AssetModification>>(emptyList())

    /**
     * Each recreation runs this again and overwrites fireBaseAdapter, db and idCompany on the
     * surviving view model. They are set before the coroutine and the content, so both find them
     * filled in.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.fireBaseAdapter = AssetFirestoreRepository()
        viewModel.db = AssetsDatabases.getDatabase(this)
        // Reads CompanyID from the app's private preferences file; an absent key returns the given
        // default, and toString() turns the nullable result into a plain String.
        viewModel.idCompany = getSharedPreferences("Assets_Inventory_Scanner", MODE_PRIVATE).getString("CompanyID", "").toString()
        // lifecycleScope cancels this coroutine when the activity is destroyed, so the work does
        // not outlive the screen.
        lifecycleScope.launch { AssetModificationsLoadedCoroutine(this@ExportBulkAssetModificationsActivity).invokeSuspend() }
        setContent(content = ExportBulkAssetModificationsScreen.content)
        
    }

    /**
     * The list of modifications; the range is loaded whole, so no further page is asked for.
     */
    @Composable
    fun ModificationsList(items: List<AssetModification>) {
        // remember keeps this flag across recompositions only; a configuration change resets it to
        // true.
        val showDeskLocations = remember { mutableStateOf(true) }
        LazyColumn {
            // selectedIndex.value is read during composition, so a change to it recomposes the
            // list.
            ExportBulkListContent(items, this@ExportBulkAssetModificationsActivity, viewModel.selectedIndex.value, true, 120f, 0xFFFF0000, showDeskLocations)
        }
    }

    /**
     * The new values of one modification, each in the colour that tells whether it changed.
     */
    @Composable
    fun BulkModificationsContent(
        arrangement: Arrangement.Horizontal,
        locationColor: Color, assetNumberColor: Color, serialNumberColor: Color, descriptionColor: Color,
        building: String, floor: String, desk: String,
        assetNumber: String, serialNumber: String, description: String,
        oldDeskLocation: String, newDeskLocation: String,
        showDeskLocations: Boolean,
        fontSize: Float
    ) {
        Column {
            // The trailing () invokes whatever LocationRowContent(...) returns, and the next line
            // does the same with AssetTextRowLambda; SerialNumberLabel and DescriptionTextContent
            // are called without it.
            LocationRowContent(arrangement, 8.dp, locationColor, building, floor, desk)()
            AssetTextRowLambda(8f, assetNumber, assetNumberColor)()
            SerialNumberLabel(arrangement, 8f, serialNumber, serialNumberColor)
            DescriptionTextContent(8.dp, description, descriptionColor)
            if (showDeskLocations) {
                // The move appears as one line, at the given size in sp: old A12 and new B07 give
                // "A12 -> B07".
                Text("$oldDeskLocation -> $newDeskLocation", Modifier.padding(start = 8.dp), fontSize = fontSize.sp)
            }
        }
    }

    /**
     * Companion composables have no activity receiver, so they take the activity as a parameter to
     * reach viewModel and bulkItems.
     */
    companion object {
        /**
         * assetNumber may be null, in which case a null extra is stored under the same key; the
         * receiving activity has to read the key asset_Number.
         */
        fun startScanAsset(activity: ExportBulkAssetModificationsActivity, assetNumber: String?) {
            val intent = Intent(activity, ScanAssetActivity::class.java)
            intent.putExtra("asset_Number", assetNumber)
            activity.startActivity(intent)
        }

        @Composable
        fun EmptyModificationsMessage(activity: ExportBulkAssetModificationsActivity) {
            Text("There are no modifications to export in this period.", Modifier.padding(8.dp))
        }

        /** Year, month and day drop-downs of one end of the date range. */
        @Composable
        fun DateRow(
            year: Int, month: Int, day: Int,
            years: List<String>, months: List<String>, days: List<String>,
            weight: Float,
            onYear: (Int) -> Unit, onMonth: (Int) -> Unit, onDay: (Int) -> Unit
        ) {
            // The three boxes get the same weight, so they split the row evenly: with any equal
            // weight, each box takes a third of the width.
            Row {
                Box(Modifier.weight(weight)) {
                    // Each onSelected converts the picked option back to an Int with toInt(), so
                    // every option must be a decimal number, or the pick throws
                    // NumberFormatException.
                    DropdownField(selected = year.toString(), label = "Year", options = years, onSelected = { onYear(it.toInt()) })
                }
                Box(Modifier.weight(weight)) {
                    DropdownField(selected = month.toString(), label = "Month", options = months, onSelected = { onMonth(it.toInt()) })
                }
                Box(Modifier.weight(weight)) {
                    DropdownField(selected = day.toString(), label = "Day", options = days, onSelected = { onDay(it.toInt()) })
                }
            }
        }

        /**
         * The screen: the period (from, inclusive, and to, exclusive), the button that loads it, and
         * the modifications found.
         */
        @Composable
        fun BulkModificationsContent(
            activity: ExportBulkAssetModificationsActivity,
            state: Arrangement.HorizontalOrVertical,
            max: Long,
            delay: Long,
            startTime: Long,
            totalTime: Long,
            title: String,
            introtext: String,
            subtitle: String,
            hint: String,
            counterText: String,
            resultsTitle: String,
            startButtonText: String,
            whoWhatDescription: String,
            selectSinceText: String,
            totalWeight: Float
        ) {
            // Each collectAsState subscribes to a view-model StateFlow and recomposes this screen
            // when the value changes; the delegate reads the current value.
            val viewModel = activity.viewModel
            val years by viewModel.yearOptions.collectAsState()
            val months by viewModel.monthOptions.collectAsState()
            val fromDays by viewModel.fromDayOptions.collectAsState()
            val toDays by viewModel.toDayOptions.collectAsState()
            val fromYear by viewModel.fromYear.collectAsState()
            val fromMonth by viewModel.fromMonth.collectAsState()
            val fromDay by viewModel.fromDay.collectAsState()
            val toYear by viewModel.toYear.collectAsState()
            val toMonth by viewModel.toMonth.collectAsState()
            val toDay by viewModel.toDay.collectAsState()
            Column(Modifier.padding(8.dp), verticalArrangement = state) {
                Text(title, style = MaterialTheme.typography.h6)
                Text(introtext)
                Text(selectSinceText)
                // Changing the from year or month refills the from-day options, because the number
                // of days depends on both (February has 28 or 29). Picking a day only stores the
                // value.
                DateRow(fromYear, fromMonth, fromDay, years, months, fromDays, totalWeight,
                    { viewModel.fromYear.value = it; viewModel.populateFromDays() },
                    { viewModel.fromMonth.value = it; viewModel.populateFromDays() },
                    { viewModel.fromDay.value = it })
                Text(subtitle)
                DateRow(toYear, toMonth, toDay, years, months, toDays, totalWeight,
                    { viewModel.toYear.value = it; viewModel.populateToDays() },
                    { viewModel.toMonth.value = it; viewModel.populateToDays() },
                    { viewModel.toDay.value = it })
                // The click only starts loadModifications. The count and list below change when
                // bulkItems is replaced, because they read it during composition.
                Button(onClick = { viewModel.loadModifications() }, modifier = Modifier.fillMaxWidth()) {
                    Text(startButtonText)
                }
                // For example, resultsTitle "Found", three items and counterText "modifications"
                // give "Found 3 modifications".
                Text("$resultsTitle ${activity.bulkItems.size} $counterText")
                // ExportBulkContent also shows before any load, since bulkItems starts as an empty
                // list.
                if (activity.bulkItems.isEmpty()) {
                    ExportBulkContent(activity).invoke()
                } else {
                    ExportBulkListWrapper(activity, activity.bulkItems)
                }
            }
        }
    }
}
