/*
 * Suspending wrappers: the first two build a counter object and invoke it at once, and the third
 * calls countMissingAssets directly.
 */
package app.listeners

// The main screen's counters, each run in its own coroutine by MainActivity's collectors.

suspend fun countAssetsCoroutine(viewModel: UserSyncViewModel) {
    CountAssetsCoroutine(viewModel)()
}

suspend fun countDescriptionsCoroutine(viewModel: UserSyncViewModel) {
    CountDescriptionsCoroutine(viewModel)()
}

suspend fun missingAssetsCounter(viewModel: UserSyncViewModel) {
    countMissingAssets(viewModel)
}
