/*
 * Lets ViewModelProvider build a MissingAssetsViewModel, whose DBOperations argument the default
 * factory cannot supply.
 */
package app.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.database.DBOperations

class MissingAssetsViewModelFactory(private val dbOperations: DBOperations) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts MissingAssetsViewModel or any of its supertypes. Any other class throws
        // IllegalArgumentException.
        return if (modelClass.isAssignableFrom(MissingAssetsViewModel::class.java)) {
            // Within this branch T is MissingAssetsViewModel or one of its supertypes, so the new
            // instance fits it.
            @Suppress("UNCHECKED_CAST")
            MissingAssetsViewModel(dbOperations) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
