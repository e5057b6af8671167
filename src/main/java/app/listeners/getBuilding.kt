package app.listeners

import app.database.Building

suspend fun getBuilding(
    building: ib.v_2<Building?>,
    viewModel: AddEditBuildingViewModel,
    concatenatedCodes: String
) {
    // The lookup is keyed by concatenatedCodes. A null result is allowed here because of the
    // Building? type.
    building.k = viewModel.db.assetModificationDao.getBuildingById(concatenatedCodes)
}
