package app.listeners

class LoadErrorHandler(private val viewModel: UserSyncViewModel) :
    Function1<Throwable?, Unit> {

    /**
     * When the last building write ends, the buildings are loaded; the throwable is ignored.
     */
    override fun invoke(e: Throwable?) {
        viewModel.apply {
            buildingsLoaded.value = true
            buildingsRefreshing.value = false
        }
    }
}
