package app.listeners

class ErrorDismissHandler(private val viewModel: UserSyncViewModel) :
    Function1<Throwable?, Unit> {

    override fun invoke(e: Throwable?) {
        viewModel.apply {
            // When the last desk location write ends, the work is completed; the throwable is
            // ignored.
            readyState.value = true
            loadingState.value = false
        }
    }
}
