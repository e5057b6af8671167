package app.listeners

import android.widget.ArrayAdapter
import com.pj.assetsinventoryscanner.Activities.ScanAssetActivity
import kotlinx.coroutines.flow.FlowCollector

class DescriptionsCollector(private val activity: ScanAssetActivity) :
    FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        val context = activity.binding.root.context
        // A fresh adapter is built on every emission.
        activity.descriptionsAdapter =
            ArrayAdapter<String>(
                context,
                android.R.layout.simple_spinner_item,
                value
            )
        activity.binding.editorBinding.descriptionSpinner.adapter = activity.descriptionsAdapter

        // Runs after the new adapter is attached so the selection applies to the new list; a blank
        // currentDescription is skipped.
        if ( activity.currentDescription.isNotBlank() ) {
            activity.selectDescription( activity.currentDescription )
        }
    }

}
