package app.listeners

class AllBuildingsListLoader(private val viewModel: ScanAssetViewModel) {

    suspend operator fun invoke() {
        // Without a DAO no query runs and buildingsListState stays unchanged.
        viewModel.buildingDao?.let { dao ->
            val data = dao.getAllBuildingNames()
            viewModel.buildingsListState.value = data
        }
    }
}
