package app.listeners

suspend fun getModelType(
    viewModel: InventoryViewModel,
    modelTypeName: String
) {
    val assetsModelDao =
        viewModel.assetsDatabases!!.getModelTypeDao()
    // A null result leaves modelTypeState untouched, keeping its previous value.
    assetsModelDao.findModelTypeById(modelTypeName)?.let {
        viewModel.modelTypeState.value = it
    }
}
