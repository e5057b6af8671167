package app.listeners

class AllDescriptionsListLoader(private val viewModel: ScanAssetViewModel) {

    suspend operator fun invoke() {
        // Without a desk DAO the query is skipped and assetsListState stays as it is.
        viewModel.deskDao?.let { dao ->
            val data = dao.getAllDescriptions()
            viewModel.assetsListState.value = data
        }
    }
}
