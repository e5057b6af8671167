package app.listeners

class AllDescriptionsListLoader(private val viewModel: ScanAssetViewModel) {

    suspend operator fun invoke() {
        // Without a description DAO the query is skipped and descriptionsListState stays as it is.
        viewModel.descriptionDao?.let { dao ->
            val data = dao.getAllDescriptions()
            viewModel.descriptionsListState.value = data
        }
    }
}
