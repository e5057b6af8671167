/*
 * Suspends while it loads all model type texts into mModelTypesList.
 */
package app.listeners

class ModelTypesListLoader (private val viewModel: AddEditDescriptionViewModel){

    suspend fun load(){

        viewModel.mModelTypesList.value = viewModel.db.getModelTypeDao().getAllModelTypeTexts()

    }
}
