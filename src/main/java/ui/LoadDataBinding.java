/*
 * Holds the views of the data load screen, each looked up once by id. These cover the file type,
 * delimiter and line count labels, the option to move changes to history, and the load and cancel
 * buttons. They also cover the progress bar, the counters of processed lines, loaded items, errors
 * and empty lines, the result text and the close button. A second set of fields names the counter
 * and result views again, so code using either name works on the same view objects.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pj.assetsinventoryscanner.R;

/**
 * The views of layout load_data (LoadDataActivity), under their ids.
 */
public final class LoadDataBinding {
    @NonNull
    public final ScrollView rootView;
    @NonNull
    public final TextView titleFileType;
    @NonNull
    public final TextView FileType;
    @NonNull
    public final TextView titleDelimiter;
    @NonNull
    public final TextView Delimiter;
    @NonNull
    public final TextView TitleTotalLinesInFile;
    @NonNull
    public final TextView TotalLinesInFile;
    @NonNull
    public final TextView titleMoveChangesToHistory;
    @NonNull
    public final CheckBox MoveChangesToHistory;
    @NonNull
    public final Button LoadData;
    @NonNull
    public final Button CancelDataLoad;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView TitleLinesProcessed;
    @NonNull
    public final TextView linesProcessed;
    @NonNull
    public final TextView TitleItemsLoaded;
    @NonNull
    public final TextView itemsLoaded;
    @NonNull
    public final TextView TitleErrorsEncountered;
    @NonNull
    public final TextView errorsEncountered;
    @NonNull
    public final TextView TitleEmptyLines;
    @NonNull
    public final TextView EmptyLines;
    @NonNull
    public final TextView titleDataLoadResult;
    @NonNull
    public final EditText LoadResult;
    @NonNull
    public final Button dataLoadClose;

    // The result views under the names the progress updater uses.
    @NonNull
    public final TextView progressText;
    @NonNull
    public final TextView itemsLoadedText;
    @NonNull
    public final TextView errorCountText;
    @NonNull
    public final TextView emptyLineCountText;
    @NonNull
    public final TextView loadResultText;

    /**
     * Every lookup runs before the aliases below, and every field is final, so the binding's views
     * never change after construction.
     */
    private LoadDataBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
        this.titleFileType = rootView.findViewById(R.id.titleFileType);
        this.FileType = rootView.findViewById(R.id.FileType);
        this.titleDelimiter = rootView.findViewById(R.id.titleDelimiter);
        this.Delimiter = rootView.findViewById(R.id.Delimiter);
        this.TitleTotalLinesInFile = rootView.findViewById(R.id.TitleTotalLinesInFile);
        this.TotalLinesInFile = rootView.findViewById(R.id.TotalLinesInFile);
        this.titleMoveChangesToHistory = rootView.findViewById(R.id.titleMoveChangesToHistory);
        this.MoveChangesToHistory = rootView.findViewById(R.id.MoveChangesToHistory);
        this.LoadData = rootView.findViewById(R.id.LoadData);
        this.CancelDataLoad = rootView.findViewById(R.id.CancelDataLoad);
        this.progressBar = rootView.findViewById(R.id.progressBar);
        this.TitleLinesProcessed = rootView.findViewById(R.id.TitleLinesProcessed);
        this.linesProcessed = rootView.findViewById(R.id.linesProcessed);
        this.TitleItemsLoaded = rootView.findViewById(R.id.TitleItemsLoaded);
        this.itemsLoaded = rootView.findViewById(R.id.itemsLoaded);
        this.TitleErrorsEncountered = rootView.findViewById(R.id.TitleErrorsEncountered);
        this.errorsEncountered = rootView.findViewById(R.id.errorsEncountered);
        this.TitleEmptyLines = rootView.findViewById(R.id.TitleEmptyLines);
        this.EmptyLines = rootView.findViewById(R.id.EmptyLines);
        this.titleDataLoadResult = rootView.findViewById(R.id.titleDataLoadResult);
        this.LoadResult = rootView.findViewById(R.id.LoadResult);
        this.dataLoadClose = rootView.findViewById(R.id.dataLoadClose);
        // The aliases read the fields assigned just above, so they must stay after those lookups.
        // Because both fields hold the same view, text set through progressText shows in
        // linesProcessed, and likewise for the other pairs.
        this.progressText = linesProcessed;
        this.itemsLoadedText = itemsLoaded;
        this.errorCountText = errorsEncountered;
        this.emptyLineCountText = EmptyLines;
        // LoadResult is an EditText, which is a kind of TextView, so it fits the TextView field.
        this.loadResultText = LoadResult;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadDataBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached. The cast requires its root
        // element to be a ScrollView, otherwise a ClassCastException is thrown.
        View root = inflater.inflate(R.layout.load_data, null, false);
        return new LoadDataBinding((ScrollView) root);
    }
}
