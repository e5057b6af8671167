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
         * Only a non-empty name passes, and the outcome is also pushed to the view model through
         * setIsRefreshing before it is returned.
         */
        fun validateInput(
            modelTypeText: String
        ): Boolean {
            val result = modelTypeText.isNotEmpty()
            viewModel.isRefreshing.value = result
            return result
        }
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val sharedPreferences = getSharedPreferences("Assets_Inventory_Scanner", Context.MODE_PRIVATE)
            viewModel.companyId = sharedPreferences.getString("CompanyID", "").toString()
            // The !! throws here if no database instance is returned.
            viewModel.assetsDatabases = AssetsDatabases.getDatabase(this)

            // The "action" extra is stored through setUserId and "id" through searchTextSet;
            // getUserId and getSearchText read them back below.
            intent.getStringExtra("action")?.let { viewModel.userId = it }
            intent.getStringExtra("id")?.let { viewModel.searchText.value = it }
            viewModel.fireBaseAdapter = AssetFirestoreRepository()

            // The fetch runs only when the action extra was exactly "EDIT"; otherwise the screen
            // opens without loading a model type.
            if (viewModel.userId == "EDIT") {
                // Fetch the model type by its id and update UI
                viewModel.getModelType(viewModel.searchText.value)
            }
            setContent {
                AssetsInventoryScannerTheme(isSystemInDarkTheme()) {
                    AddEditModelTypeScreen(this@AddEditModelTypeActivity)()
                }
            }
        }
    }
