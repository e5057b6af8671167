package app.livedata

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Body of a DisposableEffect. Each run registers a fresh observer, and the returned handle removes
 * exactly that observer, so re-runs never stack observers.
 */
class ObserveDisposableEffect(private val liveData: LiveData<Any?>, private val owner: LifecycleOwner, private val observerState: MutableState<Any?>) : Function1<DisposableEffectScope, DisposableEffectResult> {
    // Step 1: Create an observer that sets the value of the state to the new value from the LiveData object.
    // This is done using a lambda function that takes in the new value from the LiveData object and sets the state property to that value.
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        // The state takes every emitted value as it is, including null.
        val observer = Observer<Any?> { value -> observerState.value = value }

        // Step 2: Start observing the LiveData object with the observer.
        // This is done using the observe() method of the LiveData object, which takes in the lifecycle owner and the observer as arguments.
        // This ensures that the observer is only active while the lifecycle owner is at least STARTED.
        liveData.observe(owner, observer)

        // Return a new LiveDataObserverHandle object that contains the LiveData object and the observer.
        return LiveDataObserverHandle(liveData, observer)
    }
}
