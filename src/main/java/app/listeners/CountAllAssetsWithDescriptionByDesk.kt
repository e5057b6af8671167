package app.listeners

suspend fun CountAllAssetsWithDescriptionByDesk(
    viewModel : StatisticsViewModel,
    description : String
) {
    // The description is passed as searchString, and the result overwrites
    // deskCounts.value.
    viewModel.deskCounts.value = viewModel.getDatabase().getAssetDao().getDeskCounts(
        searchString = description
    )
}
