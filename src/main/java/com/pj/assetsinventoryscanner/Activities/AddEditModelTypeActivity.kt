/*
 * Hosts a Compose screen for adding or editing a model type. onCreate assigns the view model's
 * fields directly: company id, database, action, id and Firestore repository. When the action is
 * EDIT, it then loads the stored model type before setting content. validateInput is a one-field
 * check whose result is also kept in the view model.
 */
package com.pj.assetsinventoryscanner.Activities

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import app.assets.AssetFirestoreRepository
import app.listeners.AddEditModelTypeViewModel
import app.tasks.ModelTypeResultCallbackAdapter
import app.theme.AssetsInventoryScannerTheme
import com.pj.assetsinventoryscanner.data.AssetsDatabases

class AddEditModelTypeActivity : ComponentActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }
        val viewModel: AddEditModelTypeViewModel by viewModels()

        // Modern Activity Result API
        private val resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ModelTypeResultCallbackAdapter(this, 7)
        )

        /**
         * Only a non-empty name passes, and the outcome is also pushed to the view model's
         * isInputValid before it is returned.
         */
        fun validateInput(
            modelTypeText: String
        ): Boolean {
            // A name made only of spaces counts as non-empty and passes.
            val result = modelTypeText.isNotEmpty()
            viewModel.isInputValid.value = result
            return result
        }
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val sharedPreferences = getSharedPreferences("Assets_Inventory_Scanner", Context.MODE_PRIVATE)
            // An absent CompanyID leaves the view model with the empty default string.
            viewModel.companyId = sharedPreferences.getString("CompanyID", "").toString()
            viewModel.assetsDatabases = AssetsDatabases.getDatabase(this)

            intent.getStringExtra("action")?.let { viewModel.action = it }
            // This must run before the EDIT branch below, which reads modelTypeId.value.
            intent.getStringExtra("id")?.let { viewModel.modelTypeId.value = it }
            viewModel.fireBaseAdapter = AssetFirestoreRepository()

            // The comparison is case-sensitive, so only the exact string EDIT triggers loading.
            if (viewModel.action == "EDIT") {
                // Fetch the model type by its id and update UI
                viewModel.getModelType(viewModel.modelTypeId.value)
            }
            setContent {
                AssetsInventoryScannerTheme(isSystemInDarkTheme()) {
                    AddEditModelTypeScreen(this@AddEditModelTypeActivity)()
                }
            }
        }
    }
