package app.listeners

import androidx.lifecycle.ViewModel
import com.pj.assetsinventoryscanner.data.Asset
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import app.database.DescriptionDao
import app.database.DescriptionRecord
import kotlinx.coroutines.flow.MutableStateFlow

class AddEditDescriptionViewModel : ViewModel() {

    /**
     * These lateinit fields must be assigned before first use, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var db: AssetsDatabases
    lateinit var descriptionDao: DescriptionDao
    lateinit var idCompany: String

    val descriptionRecord = MutableStateFlow(
        DescriptionRecord(
            "",
            "",
            ""
        )
    )

    //Indicate if it is responding the snackbar or  PopUp message
    val isSnackbar = MutableStateFlow(true)

    //Topic for PopUp messages
    val messageTopic = MutableStateFlow("")

    //Message for PopUp messages
    val messageText = MutableStateFlow("")

    //Indicate if the message id from a PopUp
    val isPopupMessage = MutableStateFlow(false)

    val textValue = MutableStateFlow("")

    val textOptions = MutableStateFlow(listOf(""))

    val secondaryText = MutableStateFlow("")

    val assets = MutableStateFlow(emptyList<Asset>())

    fun postMessage(message: String){


        // The text is set before the flag, so anything reacting to isPopupMessage already reads
        // the new message. Topic and isSnackbar are left as they were.
        messageText.value = message
        isPopupMessage.value = true

    }
}
