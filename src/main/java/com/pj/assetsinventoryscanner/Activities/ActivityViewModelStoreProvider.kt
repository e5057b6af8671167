/*
 * Exposes the activity's ViewModel store as a function value, looked up from the activity each
 * time it is invoked.
 */
package com.pj.assetsinventoryscanner.Activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
