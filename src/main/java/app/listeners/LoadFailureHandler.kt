package app.listeners

class LoadFailureHandler(
    val viewModel: UserSyncViewModel,
) : Function1<Throwable?, Unit> {
    /**
     * When the last model type write ends, model types are loaded. The exception is not inspected.
     */
    override fun invoke(e: Throwable?) {
        viewModel.modelTypesState.value = true
        viewModel.loading.value = false
    }
}
