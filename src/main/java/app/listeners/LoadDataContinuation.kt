/*
 * Holds the suspension state of LoadDataActivity.continueDataLoadingAfterDeletes; on resume,
 * invokeSuspend keeps the result, sets the top bit of continuationState and calls that function
 * again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.listeners

import com.pj.assetsinventoryscanner.Activities.LoadDataActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state of LoadDataActivity.continueDataLoadingAfterDeletes.
@Suppress("UNCHECKED_CAST")
internal class LoadDataContinuation(
    private val hostActivity: LoadDataActivity,
    continuation: Continuation<LoadDataContinuation?>?
) : ContinuationImpl(continuation as Continuation<Any?>?) {
    var loadActivity: LoadDataActivity? = null
    var deleteIterator: Iterator<*>? = null
    var index = 0
    var lastResult: Any? = null
    var continuationState = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        lastResult = result
        // OR with Int.MIN_VALUE sets only the sign bit and keeps the low bits; e.g. state 2
        // becomes 0x80000002.
        continuationState = continuationState or Int.MIN_VALUE
        return LoadDataActivity.continueDataLoadingAfterDeletes(hostActivity, this)
    }
}
