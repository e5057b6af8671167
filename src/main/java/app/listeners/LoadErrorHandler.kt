package app.listeners

class LoadErrorHandler(private val viewModel: UserSyncViewModel) :
    Function1<Throwable, Unit> {

    /**
     * Any failure sets the error flag and stops syncing; the throwable itself is ignored.
     */
    override fun invoke(e: Throwable) {
        viewModel.apply {
            hasError.value = true
            isSyncing.value = false
        }
    }
}
