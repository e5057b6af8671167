/*
 * Holds an asset repository, an optional user list and a building name as view-model state.
 */
package app.listeners

import app.assets.AssetFirestoreRepository
import app.database.User
import androidx.lifecycle.ViewModel
import java.util.ArrayList

class FirebaseAdapterViewModel : ViewModel() {
    /**
     * Reading this before it is assigned throws.
     */
    lateinit var fireBaseAdapter : AssetFirestoreRepository
    var users: ArrayList<User>? = null
    var buildingName : String? = null
}
