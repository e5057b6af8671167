/*
 * Applies company stock-location settings to the settings screen. Invoking an instance collects
 * the Firestore repository's stock-location state flow from the activity's view model. Each Loaded
 * emission fills the building, floor and desk fields, selects the saved building in the spinner
 * and shows a persistent snackbar with a dismiss action. Only Loaded states with a non-empty
 * building take effect, and only while the building field still reads the placeholder, so later
 * emissions leave alone values set by the user or by an earlier emission.
 */
package app.listeners

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.pj.assetsinventoryscanner.Activities.SettingsActivity
import app.assets.AssetFirestoreRepository
import app.snackbar.SnackbarDismissListener
import kotlinx.coroutines.flow.FlowCollector

class CompanyStockSettingsCollector(private val activity: SettingsActivity) {
    private class CompanyStockSettingsApplier(
        private val activity: SettingsActivity
    ) : FlowCollector<AssetFirestoreRepository.StockLocationState> {
        
        /**
         * Runs on the collecting coroutine for every emitted state, and it ignores every state
         * other than Loaded.
         */
        override suspend fun emit(state: AssetFirestoreRepository.StockLocationState) {
            if (state is AssetFirestoreRepository.StockLocationState.Loaded) {
                val binding = activity.binding
                // Because of this placeholder check, company values fill only a building that has
                // not been set, and once the text changes further emissions do nothing.
                if (binding.stockBuildingText.text.toString() == "NOT DEFINED") {
                    val building = state.stockLocation.building
                    val floor = state.stockLocation.floor
                    // An empty company building leaves every field untouched and shows no
                    // snackbar.
                    if (building.isNotEmpty()) {
                        binding.stockBuildingText.setText(building)
                        binding.stockFloorText.setText(floor)
                        binding.stockDeskText.setText(state.stockLocation.desk)

                        val adapter = binding.buildingSpinner.adapter as ArrayAdapter<String>
                        // Looks up the building stored under StockBuilding in preferences, not the
                        // company building just written, and ArrayAdapter.getPosition returns -1
                        // when the adapter does not hold that string.
                        val pos = adapter.getPosition(
                            activity.getSharedPreferenceValue(
                                "Assets_Inventory_Scanner",
                                Context.MODE_PRIVATE,
                                "StockBuilding",
                                "NOT DEFINED"
                            )
                        )

                        binding.buildingSpinner.setSelection(pos)

                        // LENGTH_INDEFINITE keeps the message on screen until the Dismiss Message
                        // action is used.
                        val snackbar = Snackbar
                            .make(
                                binding.rootLayout,
                                "The stock settings were updated using company settings please review if this applies for you !",
                                Snackbar.LENGTH_INDEFINITE
                            )

                        // Attach the "Dismiss Message" action to the snackbar
                        val snackbarView = snackbar.view as ViewGroup
                        // Casts the snackbar view's first child to SnackbarContentLayout to reach
                        // its action button directly.
                        val contentLayout =
                            (snackbarView.getChildAt(0) as SnackbarContentLayout)
                        val actionView: Button = contentLayout.actionView

                        val text = "Dismiss Message"
                        if (!TextUtils.isEmpty(text)) {
                            snackbar.setAction(text, SnackbarDismissListener(snackbar))
                            actionView.visibility = View.VISIBLE
                            actionView.text = text
                            actionView.setOnClickListener(SnackbarDismissListener(snackbar))
                        } else {
                            actionView.visibility = View.GONE
                            actionView.setOnClickListener(null)
                            snackbar.setAction(null, null)
                        }
                        snackbar.show()
                    }
                }
            }
        }
    }

    /**
     * Collection suspends the caller until the flow ends or the coroutine is cancelled, and each
     * call creates a new applier.
     */
    suspend operator fun invoke() {
        activity.viewModel
            .getFireBaseAdapter()
            .stockLocationState.collect(CompanyStockSettingsApplier(activity))
    }
}
