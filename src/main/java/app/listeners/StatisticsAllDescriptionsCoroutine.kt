/*
 * Replaces descriptionNames with all descriptions from the description DAO.
 */
package app.listeners

suspend fun getAllDescriptionsList(viewModel: StatisticsViewModel) {
    viewModel.descriptionNames.value = viewModel.getDatabase().getDescriptionDao().getAllDescriptions()
}
