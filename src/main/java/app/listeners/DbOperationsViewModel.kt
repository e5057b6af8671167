package app.listeners

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.database.DBOperations

/**
 * asLiveData collects the flow only while the LiveData has active observers.
 */
class DbOperationsViewModel(dbOperations: DBOperations) : ViewModel() {
    // Expose the descriptionIds flow from DBOperations
    val descriptionIds: LiveData<List<Int>> = dbOperations.descriptionIds.asLiveData()
}
