package app.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.Asset
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import app.assets.AssetFirestoreRepository
import app.assets.BatchUpdateDescriptionListener
import app.assets.GetAssetsDescriptionFailureListener
import app.database.AssetDao
import app.database.DescriptionDao
import app.database.DescriptionRecord
import app.database.ModelType
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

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

    var companyId = ""
    var assetRepo: AssetDao? = null

    // The screen: its title, the header's expanded flag and the two fields
    val title = MutableStateFlow("")
    val isError = MutableStateFlow(false)
    val isExpanded = MutableStateFlow(false)
    val descriptionText = MutableStateFlow("")
    val modelTypeText = MutableStateFlow("")

    // The picture: a content URI, the camera's saved URI or the stored picture's download URL
    @JvmField
    val imageUri = MutableStateFlow("")

    // True once a new picture was taken or picked, so saving uploads it
    val imageChanged = MutableStateFlow<Boolean?>(false)

    // Every model type, and their texts for the model type choice
    val mModelTypesState = MutableStateFlow(emptyList<ModelType>())
    val mModelTypesList = MutableStateFlow(emptyList<String>())

    fun loadData() {
        viewModelScope.launch { ModelTypeListLoader(this@AddEditDescriptionViewModel).load() }
        refreshDescriptions()
    }

    fun refreshDescriptions() {
        viewModelScope.launch { ModelTypesListLoader(this@AddEditDescriptionViewModel).load() }
    }

    /**
     * Loads the stored description of this name into the fields, and its picture's URL.
     */
    fun loadDescription(description: String) {
        descriptionDao = db.getDescriptionDao()
        viewModelScope.launch { populateFieldsFromDatabase(this@AddEditDescriptionViewModel, description) }
    }

    fun setDataUri(uri: String) {
        imageUri.value = uri
        imageChanged.value = true
    }

    fun onChangedescriptionText(text: String) {
        descriptionText.value = text
    }

    fun maximizeHeaderFieldsChanged() {
        isExpanded.value = !isExpanded.value
    }

    fun updateDescriptionFirebase(description: DescriptionRecord) {
        FirebaseFirestore.getInstance().collection("Description").document(description.recordId)
            .update(
                "description", description.description,
                "modelTypeText", description.modelTypeText,
                "idCompany", companyId,
                "updatedAt", System.currentTimeMillis(),
                "deleted", "No"
            )
            .addOnSuccessListener(DescriptionSuccessListener(description, 2))
    }

    /**
     * Gives every asset of the company that has the old description the new one.
     */
    fun updateDescriptionOfAssets(oldDescription: String, newDescription: String) {
        val repository = AssetFirestoreRepository()
        repository.getFirestore().collection("Asset")
            .whereEqualTo("idCompany", companyId)
            .whereEqualTo("description", oldDescription)
            .get()
            .addOnSuccessListener(BatchUpdateDescriptionListener(repository, newDescription, oldDescription))
            .addOnFailureListener(GetAssetsDescriptionFailureListener(oldDescription, newDescription))
    }
}
