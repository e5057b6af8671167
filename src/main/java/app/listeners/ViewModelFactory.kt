/*
 * Builds a DbOperationsViewModel from the dbOperations passed to the constructor, and rejects
 * requests for any other class by throwing IllegalArgumentException.
 */
package app.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.database.DBOperations

class ViewModelFactory (
    private val dbOperations: DBOperations
) : ViewModelProvider.Factory{

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check also passes when the requested class is a supertype of DbOperationsViewModel.
        if (modelClass.isAssignableFrom(DbOperationsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return DbOperationsViewModel(dbOperations) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
