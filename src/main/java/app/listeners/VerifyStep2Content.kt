/*
 * Composes the second verification step as a single column. At the top is a full-width button
 * whose click runs MarkMissingAndContinue. Below it, building, floor and desk selectors appear
 * only when checked is false, and the column ends with two input rows, one for the asset number
 * and one for the serial number. Each callback is built from either the activity or its view
 * model, so what a control does is decided by those handler objects, not by this function.
 */
package app.listeners

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pj.assetsinventoryscanner.Activities.VerifyAssetStep2Activity

@Composable
fun VerifyStep2Content(checked: Boolean, activity: VerifyAssetStep2Activity, selectedBuilding: String, buildingList: List<String>, selectedFloor: String, floorList: List<String>,
              desk: String, deskList: List<String>, verifiedAsset: String, serialNumber : String) {
    Column {

        // The button row has 8dp of padding on every side and fills the full width.
        Row(modifier = Modifier.padding(8.dp, 8.dp, 8.dp, 8.dp).fillMaxWidth()) {
            Button(
                onClick = MarkMissingAndContinue(activity),
                modifier = Modifier.fillMaxWidth(1f),
                content = NoMoreAssetsComposables.noMoreAssetsButton
            )
        }

        // When checked is true, the selectors and their spacer are left out, so the asset number
        // input comes straight after the button.
        if (!checked) {
            BuildingFloorDeskSelectors(
                buildingSel = selectedBuilding,
                buildingList = buildingList,
                title1 = "Building",
                onBuildingSelectedChanged = BuildingChangedReference(activity.getViewModel()),
                selectedFloor = selectedFloor,
                floorList = floorList,
                title2 = "Floor",
                onFloorSelectedChanged = FloorChangedReference(activity.getViewModel()),
                deskNumber = desk,
                title3 = "Desk",
                deskNumberViewModel = deskList,
                onNumberDeskChanged = DeskNumberChangedReference(activity.getViewModel()),
                verifyDeskReference = VerifyDeskReference(activity.getViewModel()),
                dropDownIcon = Icons.Filled.ArrowDropDown
            )
            Spacer(modifier = Modifier.padding(8.dp))
        }

        // For the asset number, edits go to the view model, while both the scanner handler and
        // VerifyStepTwoHandler are bound to the activity.
        InputWithCheck(
            verifiedAsset, "Asset Number", AssetNumberChangedReference(activity.getViewModel()),
            OpenCameraScannerHandler(activity),
            VerifyStepTwoHandler(activity))

        Spacer(modifier = Modifier.padding(4.dp))

        // The serial number row follows the same pattern, using the view model for edits and
        // activity-bound actions for scanning and clearing.
        InputWithCheck(
            serialNumber, "Serial Number", SerialNumberChangeHandler(activity.getViewModel()),
            OpenScannerAction(activity),
            ClearSerialAction(activity))
    }
}
