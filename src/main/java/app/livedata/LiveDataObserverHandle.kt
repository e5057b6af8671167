package app.livedata

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

// This class represents the handle to the LiveData observer.
// It is used to dispose of the observer when it is no longer needed.
class LiveDataObserverHandle(private val data: LiveData<Any?>, private val observer: Observer<Any?>) : DisposableEffectResult {

    // When the DisposableEffectResult is disposed, remove the observer from the LiveData object.
    override fun dispose() {
        // Removes only this observer; other observers of the same LiveData keep receiving updates.
        data.removeObserver(observer)
    }
}
