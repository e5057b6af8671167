/*
 * Offers the stored buildings in a spinner plus free floor and desk fields. On OK it returns the
 * three values in the result Intent; no asset is read or written here.
 */
package com.pj.assetsinventoryscanner.Activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.listeners.BuildingsListCoroutine
import app.listeners.MoveToDeskSelectionOnlyViewModel
import com.pj.assetsinventoryscanner.R
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Lets a person choose a building, floor and desk, and hands them back under the extras building, floor and desk
 * (request code 8 of the asset lists, which move their checked assets there).
 */
class MoveToDeskSelectionOnlyActivity : AppCompatActivity() {

    private val viewModel: MoveToDeskSelectionOnlyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_move_to_desk)
        // The layout is shared with MoveToDeskActivity; its current-location line is hidden
        // because no asset is involved.
        findViewById<View>(R.id.currentLocationText)!!.visibility = View.GONE
        val buildingSpinner = findViewById<Spinner>(R.id.buildingSpinner)!!
        val floorText = findViewById<EditText>(R.id.floorText)!!
        val deskText = findViewById<EditText>(R.id.deskText)!!
        // The building DAO is set before the coroutine that builds the spinner list reads it
        // through the view model.
        viewModel.repository = AssetsDatabases.getDatabase(this).getBuildingDao()
        lifecycleScope.launch {
            val buildings = Ref.ObjectRef<List<String>>()
            // Starting empty means the adapter always gets a list, even if nothing is written into
            // the Ref.
            buildings.element = listOf()
            BuildingsListCoroutine(viewModel, buildings)
            val adapter = ArrayAdapter(this@MoveToDeskSelectionOnlyActivity, android.R.layout.simple_spinner_item, buildings.element)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            buildingSpinner.adapter = adapter
        }
        findViewById<Button>(R.id.okButton)!!.setOnClickListener {
            val result = Intent()
            // With no building selected the extra is an empty string; floor and desk go back
            // exactly as typed, possibly empty.
            result.putExtra("building", buildingSpinner.selectedItem?.toString() ?: "")
            result.putExtra("floor", floorText.text.toString())
            result.putExtra("desk", deskText.text.toString())
            setResult(RESULT_OK, result)
            finish()
        }
        findViewById<Button>(R.id.cancelButton)!!.setOnClickListener {
            // Cancel returns no Intent, so the caller gets no data.
            setResult(RESULT_CANCELED)
            finish()
        }
    }
}
