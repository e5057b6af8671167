/*
 * Loads the building whose id is concatenatedCodes and writes it into the caller's reference
 * holder.
 */
package app.listeners

import app.database.Building
import kotlin.jvm.internal.Ref

suspend fun getBuilding(
    building: Ref.ObjectRef<Building?>,
    viewModel: AddEditBuildingViewModel,
    concatenatedCodes: String
) {
    building.element = viewModel.database.getBuildingDao().getBuildingById(concatenatedCodes)
}
