/*
 * Holds the views of the add/edit building screen, each looked up once by id when the binding is
 * built. inflate creates the layout detached from any parent and wraps its root. Callers reach the
 * title, the five address fields and the four buttons through the public fields, and getRoot gives
 * the view to display.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pj.assetsinventoryscanner.R;

/**
 * The views of layout activity_add_edit_building (AddEditBuildingActivity).
 */
public final class ActivityAddEditBuildingBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView TitlePage;
    @NonNull
    public final EditText building;
    @NonNull
    public final EditText buildingAddress;
    @NonNull
    public final EditText buildingZipCode;
    @NonNull
    public final EditText buildingCity;
    @NonNull
    public final EditText buildingCountry;
    @NonNull
    public final Button AddButton;
    @NonNull
    public final Button Save;
    @NonNull
    public final Button Delete;
    @NonNull
    public final Button Cancel;

    /**
     * Each field is resolved once here, so later reads never search the view tree again.
     */
    private ActivityAddEditBuildingBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.TitlePage = rootView.findViewById(R.id.TitlePage);
        this.building = rootView.findViewById(R.id.building);
        this.buildingAddress = rootView.findViewById(R.id.buildingAddress);
        this.buildingZipCode = rootView.findViewById(R.id.buildingZipCode);
        this.buildingCity = rootView.findViewById(R.id.buildingCity);
        this.buildingCountry = rootView.findViewById(R.id.buildingCountry);
        this.AddButton = rootView.findViewById(R.id.AddButton);
        this.Save = rootView.findViewById(R.id.Save);
        this.Delete = rootView.findViewById(R.id.Delete);
        this.Cancel = rootView.findViewById(R.id.Cancel);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddEditBuildingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the layout is not attached anywhere. The cast requires the
        // layout's root element to be a ConstraintLayout, otherwise a ClassCastException is
        // thrown.
        View root = inflater.inflate(R.layout.activity_add_edit_building, null, false);
        return new ActivityAddEditBuildingBinding((ConstraintLayout) root);
    }
}
