package app.listeners

class OnLoadError(
    private val viewModel: UserSyncViewModel,
) : (Throwable?) -> Unit {

    /**
     * The error itself is ignored; loading is ended by flagging descriptions loaded true and
     * loading false.
     */
    override fun invoke(e: Throwable?) {
        viewModel.descriptionsLoaded.value = true
        viewModel.descriptionsLoadingState.value = false
    }
}
