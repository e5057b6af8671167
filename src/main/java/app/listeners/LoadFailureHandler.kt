package app.listeners

class LoadFailureHandler(
    val viewModel: UserSyncViewModel,
) : Function1<Throwable, Unit> {
    /**
     * Any failure sets loadFailed and clears isLoading. The exception itself is not inspected.
     */
    override fun invoke(e: Throwable) {
        viewModel.loadFailed.value = true
        viewModel.isLoading.value = false
    }
}
