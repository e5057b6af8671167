/*
 * Each emitted list gets a new ArrayAdapter that uses the platform's simple spinner layouts for
 * the closed view and for the drop-down.
 */
package app.livedata

import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import com.pj.assetsinventoryscanner.Activities.BuildingsActivity

/**
 * Fills the buildings spinner of BuildingsActivity with every emitted list of building names.
 */
class BuildingsObserver(private val activity: BuildingsActivity, private val kind: Int) :
    Observer<List<String>> {
    override fun onChanged(value: List<String>) {
        val adapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, value)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // The new adapter replaces the old one, and an empty list leaves the spinner with no
        // items.
        activity.binding.buildingSpinner.adapter = adapter
    }
}
