/*
 * Needed because DbViewModel takes a DBOperations argument, which ViewModelProvider's default
 * factory cannot supply.
 */
package app.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.database.DBOperations

/**
 * Creates the DbViewModel of DescriptionsActivity over the given DBOperations.
 */
class DbViewModelFactory(
    private val dbOperations: DBOperations
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts DbViewModel or any of its supertypes; any other requested class throws below.
        if (modelClass.isAssignableFrom(DbViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return DbViewModel(dbOperations) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
