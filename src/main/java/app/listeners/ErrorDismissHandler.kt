package app.listeners

class ErrorDismissHandler(private val viewModel: UserSyncViewModel) :
    Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        viewModel.apply {
            // A failure still marks the work completed and ends retrying; the throwable is
            // ignored.
            isCompleted.value = true
            isRetrying.value = false
        }
    }
}
