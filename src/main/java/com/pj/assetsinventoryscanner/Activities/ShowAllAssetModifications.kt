/*
 * Lists asset modifications with Compose. onCreate gives AssetsViewModel a new
 * AssetFirestoreRepository and the company id, starts the query, and collects a snapshotFlow that
 * copies the repository's loaded pages into itemsState whenever loading ends. Content draws a top
 * bar whose action toggles isRowLayout, with ShowAllModificationsContent over itemsState below it.
 * The other composables here are the pieces for the empty state, the header, the list and the
 * cards. The repository and company id must be set before the flow and the query touch them.
 */
package com.pj.assetsinventoryscanner.Activities

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.assets.AssetFirestoreRepository
import app.database.AssetModification
import app.listeners.AssetChangeComparison
import app.listeners.AssetListContent
import app.listeners.AssetTextRowLambda
import app.listeners.AssetsViewModel
import app.listeners.DescriptionTextContent
import app.listeners.LocationRowContent
import app.listeners.OpenScanAssetLambda
import app.listeners.SerialNumberLabel
import app.listeners.ToggleFilterAction
import app.listeners.ViewModeIconComposable
import kotlinx.coroutines.launch
import theme.AppTheme

/**
 * The asset modifications not yet sent, newest first, 25 per page, as one wide row each or as
 * cards with the new values beside the old ones. A card opens its asset.
 */
class ShowAllAssetModifications : ComponentActivity() {

    val viewModel by viewModels<AssetsViewModel>()
    @JvmName("assetsViewModel")
    fun getViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new repository each time onCreate runs; its loadingState and assetsPageState are what
        // the flow below watches.
        viewModel.fireBaseAdapter = AssetFirestoreRepository()
        viewModel.idCompany = getSharedPreferences("Assets_Inventory_Scanner", MODE_PRIVATE).getString("CompanyID", "").toString()
        // Each page ends with loadingState going back to false; the pages loaded so far are shown.
        lifecycleScope.launch {
            // Reading both states inside snapshotFlow makes it re-emit when either changes. The
            // null produced while loading is skipped, so itemsState changes only once a page is
            // done. toList gives itemsState a list of its own rather than the repository's.
            snapshotFlow {
                if (viewModel.fireBaseAdapter.loadingState.value) null
                else viewModel.fireBaseAdapter.assetsPageState.value.toList()
            }.collect { pages ->
                if (pages != null) viewModel.itemsState.value = pages
            }
        }
        // Results arrive through the repository states watched above.
        viewModel.fireBaseAdapter.queryAssetModifications(viewModel.idCompany, "")
        setContent {
            // The theme follows the system dark mode.
            AppTheme(isSystemInDarkTheme()) {
                Content()
            }
        }
    }

    @Composable
    fun Content() {
        Scaffold(topBar = {
            TopAppBar(title = { Text("Asset Modifications") }, actions = {
                IconButton(onClick = ToggleFilterAction(this@ShowAllAssetModifications, viewModel.isRowLayout)) {
                    ViewModeIconComposable(viewModel.isRowLayout)
                }
            })
        }) { padding ->
            Box(Modifier.padding(padding)) {
                ShowAllModificationsContent(this@ShowAllAssetModifications, viewModel.itemsState)()
            }
        }
    }

    @Composable
    fun ShowEmpty() {
        Text("There are no asset modifications.", Modifier.padding(8.dp))
    }

    @Composable
    fun ShowHeader() {
        // The header appears only in row layout; each of the eight titles is 120 dp wide, matching
        // the 120.dp passed to AssetListContent, and the fourth is blank.
        if (viewModel.isRowLayout.value) {
            Row {
                listOf("Id", "Action", "Modified by", "", "Asset-Serial-Building", "Description", "Floor", "Desk")
                    .forEach { title ->
                        Text(title, Modifier.padding(start = 4.dp).width(120.dp), fontWeight = FontWeight.Bold)
                    }
            }
        }
    }

    @Composable
    fun ShowList(items: List<AssetModification>) {
        // Fewer items than the pages asked for means the last page has been loaded.
        val page = viewModel.pageState.value
        LazyColumn {
            AssetListContent(items, this@ShowAllAssetModifications, page, items.size < page * 25, 120.dp, 0L)
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun AssetModificationCard(
        item: AssetModification,
        oldAssetNumber: String, newAssetNumber: String,
        oldSerialNumber: String, newSerialNumber: String,
        oldBuilding: String, newBuilding: String,
        currentId: Long,
        arrangement: Arrangement.HorizontalOrVertical
    ) {
        Card(
            onClick = OpenScanAssetLambda(this, item),
            modifier = Modifier.fillMaxWidth().padding(4.dp),
            elevation = 2.dp
        ) {
            // The card adds only the click, width, padding and elevation; the item, 8f, the old
            // and new asset number, serial number and building, Color.Red, this activity and the
            // arrangement all go to AssetChangeComparison.
            AssetChangeComparison(
                item, 8f, oldAssetNumber, newAssetNumber, oldSerialNumber, newSerialNumber,
                oldBuilding, newBuilding, Color.Red, this, arrangement
            )()
        }
    }

    /**
     * One side of a card: asset number and serial number in numberColor, the location in
     * locationColor, the description in descriptionColor.
     */
    @Composable
    fun ModificationFields(
        arrangement: Arrangement.HorizontalOrVertical,
        numberColor: Color, descriptionColor: Color, locationColor: Color, deskColor: Color,
        assetNumber: String, serialNumber: String, building: String, description: String,
        floor: String, desk: String,
        padding: Float
    ) {
        // padding goes to the number and serial rows as a Float and to the location and
        // description as dp.
        AssetTextRowLambda(padding, assetNumber, numberColor)()
        SerialNumberLabel(arrangement, padding, serialNumber, numberColor)
        LocationRowContent(arrangement, padding.dp, locationColor, building, floor, desk)()
        DescriptionTextContent(padding.dp, description, descriptionColor)
    }

    @Composable
    fun ModificationCard(
        details: Arrangement.HorizontalOrVertical,
        backgroundColor: Long, textColor: Long, topMargin: Long, horizontalMargin: Long,
        assetNumber: String, serialNumber: String, model: String, deskLocation: String,
        building: String, floor: String,
        spacing: Float
    ) {
        // Colours arrive as Long ARGB values and margins as Long dp counts; e.g. 0xFFFFFFFF
        // becomes opaque white, and a topMargin of 4 becomes 4.dp. model is shown as the
        // description and deskLocation as the desk.
        Card(
            modifier = Modifier.fillMaxWidth()
                .padding(start = horizontalMargin.toInt().dp, end = horizontalMargin.toInt().dp, top = topMargin.toInt().dp),
            backgroundColor = Color(backgroundColor)
        ) {
            Column(verticalArrangement = details) {
                AssetTextRowLambda(spacing, assetNumber, Color(textColor))()
                SerialNumberLabel(details, spacing, serialNumber, Color(textColor))
                LocationRowContent(details, spacing.dp, Color(textColor), building, floor, deskLocation)()
                DescriptionTextContent(spacing.dp, model, Color(textColor))
            }
        }
    }
}
