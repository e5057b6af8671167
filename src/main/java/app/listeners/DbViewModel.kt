/*
 * Exposes DBOperations' descriptions flow as LiveData, with a query and company id callers may
 * set.
 */
package app.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.database.DBOperations

class DbViewModel(dbOperations: DBOperations):ViewModel() {

    val dbItems = dbOperations.descriptions.asLiveData()

    var query: String? = null

    var idCompany = ""


}
