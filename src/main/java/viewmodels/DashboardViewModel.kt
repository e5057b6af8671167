/*
 * Exposes one fixed text through read-only LiveData; nothing here changes its value.
 */
package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The text of the dashboard tab.
 */
class DashboardViewModel : ViewModel() {
    val text: LiveData<String> = MutableLiveData("This is the dashboard")
}
