/*
 * Holds the state of the move-to-desk screen: the scanned number, a blank asset and a flow seeded
 * with another, an error message, and DAOs that stay null until assigned.
 */
package app.listeners

import androidx.lifecycle.ViewModel
import app.database.Asset
import app.database.AssetDao
import app.database.AssetModificationDao
import app.database.BuildingDao
import kotlinx.coroutines.flow.MutableStateFlow

class MoveToDeskViewModel : ViewModel()  {
    var scannedNumber = ""

    val assetState = Asset("",null,null,null,null,null,null,null)
    val assetStateFlow = MutableStateFlow(Asset("",null,null,null,null,null,null,null))
    var errorMessage: String? = null
    /**
     * AssetLookupCoroutine reads this and skips its lookup while it is null.
     */
    var assetRepository: AssetDao? = null
    var buildingDao: BuildingDao? = null
    var assetModificationDao: AssetModificationDao? = null


}
