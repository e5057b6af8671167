/*
 * Its only state is a nullable building DAO, which stays null until the screen assigns it.
 */
package app.listeners

import androidx.lifecycle.ViewModel
import app.database.BuildingDao

/**
 * The state of MoveToDeskSelectionOnlyActivity: where BuildingsListCoroutine reads the buildings to choose from.
 */
class MoveToDeskSelectionOnlyViewModel : ViewModel() {
    var repository: BuildingDao? = null
}
