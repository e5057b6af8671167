/*
 * Stores an optional repository reference and current string value, both null until assigned.
 */
package app.listeners

import androidx.lifecycle.ViewModel
import app.assets.AssetFirestoreRepository

class ScanStateViewModel : ViewModel() {
    var repository: AssetFirestoreRepository? = null
    var currentValue: String? =  null
}
