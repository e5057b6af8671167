/*
 * Imports a delimited text file handed to the app by a view or send intent into inventory data, as
 * desk locations, buildings or assets. onCreate reads the file once: it picks the delimiter and
 * the kind of row from the header line, and keeps the other non-empty lines in the activity. When
 * the LoadData button is pressed and the stored role allows it, runDataLoad calls importLines.
 * importLines parses every kept line into the activity's lists and counters, updates progress on
 * the main thread, then saves through the view model and shows the totals. The companion functions
 * read and write the activity's fields directly, so those fields are the state that the UI
 * callbacks and the background load share.
 */
package com.pj.assetsinventoryscanner.Activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.assets.AssetFirestoreRepository
import com.google.android.material.snackbar.Snackbar
import com.pj.assetsinventoryscanner.R
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import app.database.Asset
import app.database.Building
import app.database.DeskLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.listeners.LoadDataContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.listeners.AssetBatchViewModel
import ui.LoadDataBinding
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Handles its own button clicks through onClick; onCreate registers it for the close, load and
 * cancel buttons.
 */
class LoadDataActivity : AppCompatActivity(), View.OnClickListener{
    
    lateinit var binding: LoadDataBinding
    
    /**
     * Besides saving batches, the view model carries the database, repository, company, user and
     * role, and its loading flag serves here as the switch for desk-location rows.
     */
    val viewModel: AssetBatchViewModel by viewModels()

    /**
     * Accepted rows, filled by importLines and saved in one pass after every line has been parsed.
     */
    private var assets = ArrayList<Asset>()
    private var buildings = ArrayList<Building>()
    private var deskLocations = ArrayList<DeskLocation>()
    /**
     * Distinct non-blank asset descriptions, in first-seen order, saved after the assets.
     */
    private var descriptions = ArrayList<String>()
    
    /**
     * Semicolon unless the header line holds a comma; one delimiter is used for every line of the
     * file.
     */
    private var delimiter = ";"
    private val newline = "\n"
    /**
     * Counts lines with too few columns for the chosen kind; each such line is also appended to
     * loadResultText.
     */
    var errorCount = INITIAL_COUNT
    /**
     * Counts lines with enough columns whose fields are all empty strings, such as ";;;" for a
     * desk-location file.
     */
    var emptyLineCount = INITIAL_COUNT
    /**
     * Counts lines read in onCreate; only the value 1, which marks the header, changes behaviour.
     */
    private var lineIndex = INITIAL_COUNT
    var itemsLoaded = INITIAL_COUNT
    /**
     * Data lines without the header and without empty lines; their count is the progress bar's
     * maximum.
     */
    private var lines = ArrayList<String>()
    private var loadJob: Job? = null
    /**
     * Stays null when the intent brings no readable content URI, and the file then reads as empty.
     */
    private var inputStream: InputStream? = null
    
    /**
     * Number of lines importLines has handled so far, shown as "done/total" and used as the
     * progress value.
     */
    var linesProcessed = INITIAL_COUNT
    
    private var buildingsEnabled = false
    private var assetsEnabled = false
    /**
     * Collects rejected lines and duplicate-asset messages, one per line, for the LoadResult view.
     */
    var loadResultText = ""

    companion object {
        const val INITIAL_COUNT = 0

        // The import run by a continuation once the deletes are done. Its sign bit marks a resume,
        // after which the import has run.
        fun continueDataLoadingAfterDeletes(activity: LoadDataActivity, continuation: Continuation<Unit>): Any? {
            // Int.MIN_VALUE has only the sign bit set, so for example a state of 0x80000001 passes
            // the test and returns Unit without running the import again; any other continuation
            // starts it.
            if (continuation is LoadDataContinuation && continuation.continuationState and Int.MIN_VALUE != 0) return Unit
            // The suspend lambda is started on the caller's thread without dispatcher
            // interception, with the given continuation as its completion; the call returns
            // COROUTINE_SUSPENDED if the load suspends, or its result otherwise.
            return suspend { runDataLoad(activity) }.startCoroutineUninterceptedOrReturn(continuation)
        }
        // -------------------------------------------------------------------------------------------
        private suspend fun runDataLoad(activity: LoadDataActivity) {
            // Parsing, saving and deletes run on the IO dispatcher; only the view changes below
            // are made on Main, after importLines has fully returned.
            withContext(Dispatchers.IO) {
                importLines(activity)
            }
            withContext(Dispatchers.Main) {
                // Swapping the progress bar for the close button is the only way this screen shows
                // that the load has finished.
                activity.binding.progressBar.visibility = View.GONE
                activity.binding.dataLoadClose.visibility = View.VISIBLE
            }
        }
        
        // -------------------------------------------------------------------------------------------
        private suspend fun importLines(activity: LoadDataActivity) {
            // Captured before the loop for the "done/total" label; lines is not changed while the
            // import runs.
            val totalLines = activity.lines.size
            activity.linesProcessed = 0
            // The header's column count enables one kind of row in onCreate, and each line is
            // parsed under every enabled kind.
            for (line in activity.lines ) {
                activity.linesProcessed++
                // -------------------------------------------------------------------------------------------
                if (activity.viewModel.loading.value) {
                    // Desk-location rows need at least four fields; any columns beyond the fourth
                    // are ignored.
                    val eachDeskLocation = line.split(activity.delimiter).toMutableList() as ArrayList<String>
                    // With ";" as delimiter, "12;A;5" splits into three fields and is rejected as
                    // an error; the line is not saved.
                    if (eachDeskLocation.size <= 3) {
                        activity.loadResultText += line + activity.newline
                        activity.errorCount++
                    } else {
                        // A line is data if any field is non-empty; a field holding only spaces
                        // counts as non-empty here.
                        var validEntryFound = false
                        for (e in eachDeskLocation) {
                            if (e.isNotEmpty()) {
                                validEntryFound = true
                                break
                            }
                        }
                        if (validEntryFound) {
                            // The first and third fields are left-padded with zeros to three
                            // characters, so "7" becomes "007" while "1234" stays as it is.
                            val currentDeskLocation = DeskLocation("",
                                eachDeskLocation[0].padStart(3, '0'),
                                eachDeskLocation[1],
                                eachDeskLocation[2].padStart(3, '0'),
                                eachDeskLocation[3])
                            activity.deskLocations.add(currentDeskLocation)
                            activity.itemsLoaded++
                        } else {
                            activity.emptyLineCount++
                        }
                    }
                }
                // ---------------------------------------------------------------------------------------
                if (activity.buildingsEnabled) {
                    val eachBuilding = line.split(activity.delimiter).toMutableList() as ArrayList<String>
                    // Building rows need at least five fields, which are stored unpadded in file
                    // order.
                    if (eachBuilding.size <= 4) {
                        activity.loadResultText += line + activity.newline
                        activity.errorCount++
                    } else {
                        var validEntryFound = false
                        for (e in eachBuilding) {
                            if (e.isNotEmpty()) {
                                validEntryFound = true
                                break
                            }
                        }
                        if (validEntryFound) {
                            val currentBuilding = Building("",
                                eachBuilding[0],
                                eachBuilding[1],
                                eachBuilding[2],
                                eachBuilding[3],
                                eachBuilding[4])
                            activity.buildings.add(currentBuilding)
                            activity.itemsLoaded++
                        } else {
                            activity.emptyLineCount++
                        }
                    }
                }
                // ----------------------------------------------------------------------------------------
                if (activity.assetsEnabled) {
                    // the delimiter is sometimes semicolon sometimes coma
                    val eachAsset = line.split(activity.delimiter).toMutableList() as ArrayList<String>
                    // Asset rows need at least six fields, in the order building, floor, desk,
                    // barcode, serial number and description.
                    if (eachAsset.size <= 5) {
                        activity.loadResultText += line + activity.newline
                        activity.errorCount++
                    } else {
                        var validEntryFound = false
                        for (e in eachAsset) {
                            if (e.isNotEmpty()) {
                                validEntryFound = true
                                break
                            }
                        }
                        if (validEntryFound) {
                            val currentAsset = Asset().apply {
                                building = eachAsset[0]
                                // Floor and desk are zero-padded to three characters, the same way
                                // as desk-location fields.
                                floor = eachAsset[1].padStart(3, '0')
                                desk = eachAsset[2].padStart(3, '0')
                                barcode = eachAsset[3]
                                serialNumber = eachAsset[4]
                                description = eachAsset[5]
                            }
                            // -------------------------------------------------------------------------------------
                            var duplicateAssetFound = false
                            // Each new asset is compared with every asset already accepted in this
                            // run; it is a duplicate if it shares a non-blank barcode or a
                            // non-blank serial number. Two blank barcodes never match.
                            for (asset in activity.assets) {
                                if (currentAsset.barcode!!.isNotBlank() && asset.barcode == currentAsset.barcode) {
                                    duplicateAssetFound = true
                                }
                                if (currentAsset.serialNumber!!.isNotBlank() && asset.serialNumber == currentAsset.serialNumber) {
                                    duplicateAssetFound = true
                                }
                            }
                            if (duplicateAssetFound) {
                                // A duplicate is only reported, for example "Duplicate Asset: B1,
                                // S9"; it does not raise errorCount or itemsLoaded and is not
                                // saved.
                                activity.loadResultText += (("Duplicate Asset: " + currentAsset.barcode) + ", ") + currentAsset.serialNumber + activity.newline
                            } else {
                                activity.assets.add(currentAsset)
                                val toBeAdded = currentAsset.description.toString()
                                // Blank descriptions and ones already collected are skipped, so
                                // each text is saved once.
                                if (toBeAdded.isNotBlank() && ( ! activity.descriptions.contains( toBeAdded))) {
                                        activity.descriptions.add(toBeAdded)
                                    }
                                activity.itemsLoaded++
                            }
                        }
                        else {
                            activity.emptyLineCount++
                        }
                    }

                }
                // Progress is pushed to Main after every line, including rejected and skipped
                // ones, so the bar reaches its maximum exactly at the last line.
                withContext(Dispatchers.Main) {
                    activity.binding.progressBar.progress = activity.linesProcessed
                    activity.binding.linesProcessed.text = "${activity.linesProcessed}/$totalLines"
                }
            }
            // Assets are saved in chunks of 499. For 1000 assets, innerCount reaches 499 twice,
            // saving 499 and 499, and the call after the loop saves the remaining 2. For exactly
            // 499 assets, that last call receives an empty list.
            if (activity.assetsEnabled) {
                var innerCount = INITIAL_COUNT
                val assetSubList = arrayListOf<Asset>()
                for (asset in activity.assets ) {
                    innerCount++
                    // --------------------------------------------------------------------------------------------
                    assetSubList.add(asset)
                    if (innerCount == 499) {
                        activity.viewModel.saveAssetsBatch(assetSubList)
                        assetSubList.clear()
                        innerCount = 0
                    }
                }
                activity.viewModel.saveAssetsBatch(assetSubList)
                // ---------------------------------------------------------------------------------------------------
                activity.viewModel.saveDescriptionBatch(activity.descriptions)
            }
            if (activity.buildingsEnabled) {
                // Buildings and desk locations are each saved in a single call, with no chunking.
                activity.viewModel.saveBuildingBatch(activity.buildings)
            }
            if (activity.viewModel.loading.value) {
                activity.viewModel.saveDeskLocationBatch(activity.deskLocations)
            }
            // When the history option is checked, the local copies of the loaded kind are deleted
            // and the matching max-updated-at keys are set to 0; desk-location loads delete
            // nothing and reset no key here.
            if (activity.binding.MoveChangesToHistory.isChecked) {
                if (activity.buildingsEnabled) {
                    activity.viewModel.deleteLocalBuildings()
                    activity.resetMaxUpdatedAt("building_maxupdatedat")
                }
                // ---------------------------------------------------------------------------------------------------
                if (activity.assetsEnabled) {
                    activity.viewModel.deleteLocalAssets()
                    activity.resetMaxUpdatedAt("description_maxupdatedat")
                    activity.resetMaxUpdatedAt("asset_maxupdatedat")
                }
            }
            // Totals are written to the views only after all saving and deleting has returned.
            withContext(Dispatchers.Main) {
                activity.binding.errorsEncountered.text = activity.errorCount.toString()
                activity.binding.itemsLoaded.text = activity.itemsLoaded.toString()
                activity.binding.EmptyLines.text = activity.emptyLineCount.toString()
                activity.binding.LoadResult.setText(activity.loadResultText)
            }

        }
    }


    // Imports the lines read from the file; the collectors that watch the repository call it.
    suspend fun importLines() = importLines(this)

    /**
     * Passing true hides every result view and passing false shows them; onCreate hides them and
     * the LoadData click shows them.
     */
    private fun setResultViewsVisible(visible: Boolean) {
        val visibility = if (visible) View.GONE else View.VISIBLE
        binding.LoadResult.visibility = visibility
        binding.TitleEmptyLines.visibility = visibility
        binding.TitleErrorsEncountered.visibility = visibility
        binding.TitleItemsLoaded.visibility = visibility
        binding.TitleErrorsEncountered.visibility = visibility
        binding.linesProcessed.visibility = visibility
        binding.titleDataLoadResult.visibility = visibility
        binding.TitleLinesProcessed.visibility = visibility
        binding.linesProcessed.visibility = visibility
        binding.itemsLoaded.visibility = visibility
        binding.errorsEncountered.visibility = visibility
        // EmptyLines takes the same visibility as the other result views.
        binding.EmptyLines.visibility = if ( ! visible) View.VISIBLE else View.GONE
    }

    // ----------------------------------------------------------------------------------------------
    // Sets the given max-updated-at key to 0 in Shared Preferences
    private fun resetMaxUpdatedAt(maxUpdatedAt: String) {
        // This is the same preferences file onCreate reads the company, user and role from.
        var editor = getSharedPreferences("Assets_Inventory_Scanner", MODE_PRIVATE).edit()
        // This runs from the IO part of importLines, so commit's synchronous write after apply
        // happens off the main thread.
        editor.putLong(maxUpdatedAt, 0)
        editor.apply()
        editor.commit()
    }

    // -------------------------------------------------------------------------------------------
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Cancel and close both go back to MainActivity and end this screen; LoadData starts the
     * import.
     */
    override fun onClick(view: View?) {
        
        when (view?.id) {
            R.id.CancelDataLoad -> {
                this.startActivity(Intent(this, MainActivity::class.java))
                this.finish()
            }
            R.id.dataLoadClose -> {
                this.startActivity(Intent(this, MainActivity::class.java))
                this.finish()
            }
            R.id.LoadData -> {
                // Only the exact role string "companyadmin" read from preferences in onCreate may
                // load; any other value, including an empty one, gets the snackbar.
                val currentRole = viewModel.userRole
                if ("companyadmin" != currentRole) {
                    Snackbar.make(binding.root, "Only a company Administrator can perform data loads", Snackbar.LENGTH_LONG).show()
                } else {
                    // False here makes the counters and result box visible while the settings and
                    // load controls are hidden below.
                    setResultViewsVisible( false )

                    binding.LoadData.visibility = View.GONE
                    binding.titleDelimiter.visibility = View.GONE
                    binding.Delimiter.visibility = View.GONE
                    binding.titleFileType.visibility = View.GONE
                    binding.FileType.visibility = View.GONE
                    binding.MoveChangesToHistory.visibility = View.GONE
                    binding.LoadData.visibility = View.GONE
                    binding.titleMoveChangesToHistory.visibility = View.GONE
                    binding.CancelDataLoad.visibility = View.GONE
                    binding.TitleTotalLinesInFile.visibility = View.GONE
                    binding.TotalLinesInFile.visibility = View.GONE
                    // The maximum equals the number of kept lines, matching the linesProcessed
                    // value that importLines sets as progress.
                    binding.progressBar.max = lines.size
                    // The load runs in its own scope on the Default dispatcher, so it is not tied
                    // to the activity's lifecycle; runDataLoad then moves to IO and Main itself.
                    loadJob = CoroutineScope(Dispatchers.Default).launch {
                        runDataLoad(this@LoadDataActivity)
                    }
                }
            }
        }
    }

    // -----------------------------------------------------------------------------------------------

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoadDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // -----------------------------------------------------------------------------------------------------------
        lifecycleScope.launchWhenStarted { }
        lifecycleScope.launchWhenStarted { }
        // -----------------------------------------------------------------------------------------------------------
        lifecycleScope.launchWhenStarted { }
        lifecycleScope.launchWhenStarted { }
        // The view model must hold the repository, company, user and database before any batch is
        // saved.
        viewModel.fireBaseAdapter = AssetFirestoreRepository()
        viewModel.idCompany = getSharedPreferences("Assets_Inventory_Scanner", MODE_PRIVATE).getString("CompanyID", "").toString()
        // keep the current's user name for later use
        viewModel.currentUser = getSharedPreferences("Assets_Inventory_Scanner", MODE_PRIVATE).getString("User", "" ).toString()
        // For the rule that prevents people other than administrators from doing a data load
        viewModel.userRole = getSharedPreferences("Assets_Inventory_Scanner", MODE_PRIVATE).getString("Role", "" ).toString()
        //
        val tryResult= AssetsDatabases.getDatabase(this)
        // Without a database the screen still opens and reads the file; only a snackbar reports
        // the problem, and viewModel.db is left as it was.
        if (tryResult != null) {
            viewModel.db = tryResult
        } else {
            Snackbar.make(binding.root, "There is a problem with the local database ! DB can not be obtained. If this problem maintains after restarting then please uninstall the app and reinstall. Also report it in the play store", Snackbar.LENGTH_LONG).show()
        }
        setResultViewsVisible( true )
        // -----------------------------------------------------------------------------------------
        binding.dataLoadClose.setOnClickListener(this)
        // -------------------------------------------------------------------------------------------
        binding.LoadData.setOnClickListener(this)
        // -----------------------------------------------------------------------------------------------------------
        binding.CancelDataLoad.setOnClickListener(this)
        // Rejected lines can be long, so the result box scrolls both ways instead of wrapping.
        binding.LoadResult.movementMethod = ScrollingMovementMethod()
        binding.LoadResult.setHorizontallyScrolling(true)
        // The dataloadClose button should be GONE until the data load is complete
        binding.dataLoadClose.visibility = View.GONE
        val receivedIntent: Intent? = intent
        val action: String? = receivedIntent?.action
        // ----------------------------------------------- Open the file handed over by the intent
        if (receivedIntent != null && action != null) {
            // ACTION_VIEW is used only with a content URI; any other scheme leaves inputStream
            // null.
            if (Intent.ACTION_VIEW == action) {
                val data: Uri? = receivedIntent.data
                if (data != null) {
                    if ("content" == data.scheme) {
                        inputStream = contentResolver.openInputStream(data)
                    }
                }
            } else
          if (Intent.ACTION_SEND == action) {
                // For ACTION_SEND only the first clip item is read; further shared files are
                // ignored.
                val uri = receivedIntent.clipData?.getItemAt(0)?.uri
                if (uri != null) {
                    inputStream = this.contentResolver.openInputStream(uri)
                }
            }
        }
        // -------------------------------------------------------------------------------------------------
        // No file handed over reads as an empty file: no lines to load.
        val inputStreamReader = InputStreamReader(inputStream ?: "".byteInputStream())
        val bufferedReader = BufferedReader(inputStreamReader)
        var line: String?
        var size = 0
        // A comma in the first line switches the delimiter from semicolon to comma
        line = bufferedReader.readLine()
        // The comma test looks at the header line only, so a header such as "a;b, c;d" switches
        // the whole file to comma.
        if (line != null && line.contains(',')) {
            delimiter = ","
        }
        binding.Delimiter.setText(delimiter)
        // Reads the whole file on the main thread during onCreate before the screen is shown.
        while (line != null) {
            lineIndex ++
            if (lineIndex == 1) {
                // The number of columns in the first line tells the kind of file
                val completeLine = line.split(delimiter).toMutableList() as ArrayList<String>
                // Column count 4 selects desk locations, 5 buildings and 6 assets; any other count
                // enables nothing, so a load would parse and save no rows.
                size = completeLine.size
                if (size == 4) {
                    // Desk locations import instructed
                    viewModel.loading.value = true
                    binding.FileType.setText(getString(R.string.DeskLocation))
                }
                if (size == 5) {
                    buildingsEnabled = true
                    binding.FileType.setText(R.string.building)
                }
                if (size == 6) {
                    assetsEnabled = true
                    binding.FileType.setText(R.string.asset)
                }
            } else if (line.isNotEmpty()) {
                // Empty lines are dropped silently, so they count neither in the total nor in
                // emptyLineCount; the header is never added.
                lines.add(line)
            }
            line = bufferedReader.readLine()
        }
        bufferedReader.close()
        inputStreamReader.close()
        // The total excludes the header and empty lines.
        binding.TotalLinesInFile.setText(lines.size.toString())
    }
}
