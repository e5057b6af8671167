/*
 * Callback that stores a new desk-location search filter, then reloads the list.
 */
package app.listeners

import com.pj.assetsinventoryscanner.Activities.DeskLocationActivity

class SearchFilterChanged(
    private val activity: DeskLocationActivity
) : (String) -> Unit {

    override fun invoke(newSearchFilter: String) {
        val viewModel = activity.viewModel
        // The filter is set first so that the reload reads the new value.
        viewModel.searchText.value = newSearchFilter
        viewModel.getAllDeskLocationsList()
    }

}
