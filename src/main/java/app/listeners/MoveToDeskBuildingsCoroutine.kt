package app.listeners

import kotlin.jvm.internal.Ref

suspend fun getAllBuildingsList(viewModel: MoveToDeskViewModel, allBuildings: Ref.ObjectRef<List<String>>) {
    // When buildingDao is null, allBuildings keeps its previous element.
    viewModel.buildingDao?.let {
        allBuildings.element = it.getAllBuildingNames()
    }
}
