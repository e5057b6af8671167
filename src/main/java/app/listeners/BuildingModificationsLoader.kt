/*
 * Renders the building modification history held by the view model's fireBaseAdapter into the
 * activity's modifications text view. invoke collects buildingModificationsState and updates the
 * text for every state it receives: it is blank for Idle, shows a placeholder while Loading, and
 * shows the full sorted list once Loaded. Because invoke suspends while it collects, it has to be
 * launched from a coroutine, and it keeps writing to the activity's binding for as long as that
 * collection runs.
 */
package app.listeners

import app.assets.AssetFirestoreRepository
import com.pj.assetsinventoryscanner.Activities.ShowAllBuildingModificationsActivity

class BuildingModificationsLoader(private val activity: ShowAllBuildingModificationsActivity) {

    suspend operator fun invoke() {
        activity.getViewModel().fireBaseAdapter.buildingModificationsState.collect { state ->
            when (state) {
                is AssetFirestoreRepository.BuildingModificationsState.Loaded -> {
                    // The text is rebuilt from scratch for each Loaded state, so an empty list
                    // produces an empty text view.
                    val stringBuilderAllBuildingModifications = StringBuilder("")

                    // Sorted with BuildingModificationComparator, so the display order does not
                    // depend on the order the repository delivered them in.
                    val sortedList = state.buildingModifications.sortedWith(BuildingModificationComparator()).asIterable()
                    for (buildingEdit in sortedList) {
                        // Every field is prefixed with a space and labelled, so one modification
                        // becomes a single line such as " Action: A Date: D Modified by: U ... NEW
                        // Country: C".
                        stringBuilderAllBuildingModifications.append(" Action: ${buildingEdit.action}")
                        stringBuilderAllBuildingModifications.append(" Date: ${buildingEdit.dateModified}")
                        stringBuilderAllBuildingModifications.append(" Modified by: ${buildingEdit.whoModified}")
                        stringBuilderAllBuildingModifications.append(" OLD Building: ${buildingEdit.oldBuilding}")
                        stringBuilderAllBuildingModifications.append(" OLD Address: ${buildingEdit.oldAddress}")
                        stringBuilderAllBuildingModifications.append(" OLD Zip Code: ${buildingEdit.oldZipCode}")
                        stringBuilderAllBuildingModifications.append(" OLD City: ${buildingEdit.oldCity}")
                        stringBuilderAllBuildingModifications.append(" OLD Country: ${buildingEdit.oldCountry}")
                        stringBuilderAllBuildingModifications.append(" NEW Building: ${buildingEdit.newBuilding}")
                        stringBuilderAllBuildingModifications.append(" NEW Address: ${buildingEdit.newAddress}")
                        stringBuilderAllBuildingModifications.append(" NEW Zip Code: ${buildingEdit.newZipCode}")
                        stringBuilderAllBuildingModifications.append(" NEW City: ${buildingEdit.newCity}")
                        // The trailing newline on the last field is the only line break, which
                        // puts each modification on its own line.
                        stringBuilderAllBuildingModifications.append(" NEW Country: ${buildingEdit.newCountry}\n")
                    }

                    // This assignment replaces the whole text, so nothing from an earlier Loaded
                    // state is kept.
                    activity.binding.modificationsText.text = stringBuilderAllBuildingModifications.toString()
                }

                is AssetFirestoreRepository.BuildingModificationsState.Idle -> {
                    activity.binding.modificationsText.text = ""
                }

                is AssetFirestoreRepository.BuildingModificationsState.Loading -> {
                    activity.binding.modificationsText.text = "Loading Data..."
                }
            }

        }
    }
}
