/*
 * Suspends while it loads every model type into mModelTypesState.
 */
package app.listeners

class ModelTypeListLoader (private val viewModel: AddEditDescriptionViewModel){

    suspend fun load(){
        viewModel.mModelTypesState.value = viewModel.db.getModelTypeDao().getAllModelTypes()
    }
}
