/*
 * Looks up a desk by name and spreads its parts over the scan view model's states. Nothing changes
 * when the DAO is null or no desk matches; otherwise the asset and serial states are cleared
 * first.
 */
package app.listeners

class DeskLocationCoroutine (
    private val scanAssetViewModel: ScanAssetViewModel,
    private val deskName: String
) {
    suspend operator fun invoke() {
        scanAssetViewModel.deskLocationDao?.let { deskLocationDao ->
            val desk = deskLocationDao.findById(deskName)
            if (desk != null) {
                scanAssetViewModel.assetNumberState.value = ""
                scanAssetViewModel.serialNumberState.value = ""
                // combined joins the present parts with dashes. For example, building B1, floor 2
                // and desk 14 give serialNumberState B1, assetNumberState 2, buildingState 14 and
                // floorState B1-2-14. Without a building, combined starts with a dash, as in
                // -2-14.
                var combined = ""
                val building = desk.building
                if (building != null) {
                    combined = building
                    scanAssetViewModel.serialNumberState.value = combined
                }
                val floor = desk.floor
                if (floor != null) {
                    combined += "-$floor"
                    scanAssetViewModel.assetNumberState.value = floor
                }
                val deskLocation = desk.deskLocation
                if (deskLocation != null) {
                    combined += "-$deskLocation"
                    scanAssetViewModel.buildingState.value = deskLocation
                    scanAssetViewModel.floorState.value = combined
                }
            }
        }
    }
}
