package app.listeners

import kotlin.jvm.internal.Ref

suspend fun getAllBuildingsList(viewModel: MoveToDeskViewModel, allBuildings: Ref.ObjectRef<List<String>>) {
    // When currentDesk is null, allBuildings keeps its previous element.
    viewModel.currentDesk?.let {
        allBuildings.element = it.getAllBuildingNames()
    }
}
