/*
 * Search callback that stores the new text as the view model's filterType, then asks for the desk
 * location list again.
 */
package app.listeners

import com.pj.assetsinventoryscanner.Activities.DeskLocationActivity

class DeskLocationSearchHandler(private val activity: DeskLocationActivity) :
    Function1<String, Unit> {

    override fun invoke(newSearchField: String) {
        activity.viewModel.apply {
            filterType.value = newSearchField
            getAllDeskLocationsList()
        }
    }
}
