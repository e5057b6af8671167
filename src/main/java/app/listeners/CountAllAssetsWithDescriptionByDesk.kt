package app.listeners

suspend fun CountAllAssetsWithDescriptionByDesk(
    viewModel : StatisticsViewModel,
    description : String
) {
    // The description is passed as searchString, and the result overwrites
    // statusDetailFilter.value.
    viewModel.statusDetailFilter.value = viewModel.getDatabase().getAssetDao().getDeskCounts(
        searchString = description
    )
}
