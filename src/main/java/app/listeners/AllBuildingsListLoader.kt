package app.listeners

class AllBuildingsListLoader(private val viewModel: ScanAssetViewModel) {

    suspend operator fun invoke() {
        // Without a DAO no query runs and usersListState stays unchanged.
        viewModel.buildingDao?.let { dao ->
            val data = dao.getAllBuildingNames()
            viewModel.usersListState.value = data
        }
    }
}
