/*
 * Holds a BuildingDao that must be assigned before its first read.
 */
package app.listeners

import androidx.lifecycle.ViewModel
import app.database.BuildingDao

class AssetDaoViewModel : ViewModel() {
lateinit var repository: BuildingDao
}
