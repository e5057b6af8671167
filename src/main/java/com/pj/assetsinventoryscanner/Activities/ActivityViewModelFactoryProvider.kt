/*
 * Supplies the activity's default ViewModel factory as a function value, read from the activity on
 * every call.
 */
package com.pj.assetsinventoryscanner.Activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val activity: ComponentActivity): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
