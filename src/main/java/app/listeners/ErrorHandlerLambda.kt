/*
 * A (Throwable?) -> Unit function object; both flags are set even when the call carries an error.
 */
package app.listeners

class ErrorHandlerLambda(private val viewModel: UserSyncViewModel) : Function1<Throwable?, Unit> {
    /**
     * When the last asset write ends, the assets are loaded; the throwable is ignored.
     */
    override fun invoke(e: Throwable?) {
        viewModel.assetsLoaded.value = true
        viewModel.assetsLoadingState.value = false
    }
}
