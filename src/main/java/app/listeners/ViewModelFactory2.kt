package app.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.database.DBOperations

class ViewModelFactory2(private val dbOperations: DBOperations) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts AssetViewModel2 or any of its supertypes. Any other class throws
        // IllegalArgumentException.
        return if (modelClass.isAssignableFrom(AssetViewModel2::class.java)) {
            @Suppress("UNCHECKED_CAST")
            AssetViewModel2(dbOperations) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
