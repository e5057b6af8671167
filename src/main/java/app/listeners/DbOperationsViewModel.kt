package app.listeners

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.database.DBOperations

/**
 * asLiveData collects the flow only while the LiveData has active observers.
 */
class DbOperationsViewModel(dbOperations: DBOperations) : ViewModel() {
    // Expose the building names flow from DBOperations
    val buildings: LiveData<List<String>> = dbOperations.buildingNames.asLiveData()
}
