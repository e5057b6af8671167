/*
 * Stores the repository's building names in the shared ref; a null repository leaves it untouched.
 */
package app.listeners

import kotlin.jvm.internal.Ref

suspend fun BuildingsListCoroutine(
    viewModel: MoveToDeskSelectionOnlyViewModel,
    buildings: Ref.ObjectRef<List<String>>
){
        viewModel.repository?.let { repo ->
            buildings.element = repo.getAllBuildingNames()
    }
}
