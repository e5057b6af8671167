/*
 * Suspending function that AboutDrawerAction launches before it opens the about screen.
 */
package com.pj.assetsinventoryscanner.Activities

import kotlinx.coroutines.CoroutineScope

@Suppress("UNUSED_PARAMETER")
suspend fun showDrawerContentSuspend(scope: CoroutineScope) {
}
