/*
 * Looks up a model type by its name and publishes it to the view model's state.
 */
package app.listeners

suspend fun getModelType(
    viewModel: AddEditModelTypeViewModel,
    modelTypeName: String
) {
    val assetsModelDao =
        viewModel.assetsDatabases!!.getModelTypeDao()
    // A null lookup leaves modelTypeState unchanged.
    assetsModelDao.findModelTypeById(modelTypeName)?.let {
        viewModel.modelTypeState.value = it
    }
}
