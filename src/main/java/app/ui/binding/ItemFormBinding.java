/*
 * Holds the item form's views: the root layout, inputs for name, id, order count, total order and
 * comment, the material and move type spinners, the confirm, discard and modify-name buttons and a
 * footer ad. The constructor is the only way the binding is filled, so the caller must find and
 * pass every view.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;

public final class ItemFormBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button discardButton;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final Button modifyName;

    @NonNull
    public final EditText totalOrderInput;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final AdView footerAd;

    @NonNull
    public final EditText orderCountInput;

    @NonNull
    public final EditText commentInput;

    @NonNull
    public final Spinner matTypeCombo;

    @NonNull
    public final EditText idInput;

    @NonNull
    public final Spinner moveTypeCombo;

    /**
     * Five EditText, three Button and two Spinner parameters share types, so swapping two of the
     * same type compiles silently; callers must keep this order, which matches the field order.
     */
    public ItemFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button discardButton, @NonNull EditText nameInput, @NonNull Button modifyName, @NonNull EditText totalOrderInput, @NonNull Button confirmButton, @NonNull AdView footerAd, @NonNull EditText orderCountInput, @NonNull EditText commentInput, @NonNull Spinner matTypeCombo, @NonNull EditText idInput, @NonNull Spinner moveTypeCombo) {
        this.rootView = rootView;
        this.discardButton = discardButton;
        this.nameInput = nameInput;
        this.modifyName = modifyName;
        this.totalOrderInput = totalOrderInput;
        this.confirmButton = confirmButton;
        this.footerAd = footerAd;
        this.orderCountInput = orderCountInput;
        this.commentInput = commentInput;
        this.matTypeCombo = matTypeCombo;
        this.idInput = idInput;
        this.moveTypeCombo = moveTypeCombo;
    }

}
