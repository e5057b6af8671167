/*
 * Handles item taps in an asset action dialog by editing the tapped or checked assets in place or
 * by starting another screen for a result. A mode of 0 treats the host as a ListAssetsActivity and
 * any other mode as a MissingAssetsActivity, and the tapped item index `which` then selects the
 * action. In-place edits change the entry in the adapter's visibleAssets list, copy the new values
 * onto the matching allAssets entry, and pass an old-state copy plus the new entry to the host's
 * view model. Each in-place edit then refreshes the RecyclerView and may show a Snackbar.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.pj.assetsinventoryscanner.Activities.ListAssetsActivity;
import com.pj.assetsinventoryscanner.Activities.MissingAssetsActivity;
import com.pj.assetsinventoryscanner.Activities.MoveToDeskActivity;
import com.pj.assetsinventoryscanner.Activities.MoveToDeskSelectionOnlyActivity;
import com.pj.assetsinventoryscanner.Activities.ScanAssetActivity;

import app.database.Asset;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class AssetActionClickListener implements DialogInterface.OnClickListener {

    /**
     * Chooses the host type: 0 for the asset list, any other value for the missing-assets screen;
     * the cast in onClick throws ClassCastException if the activity does not match.
     */
    public final int mode;
    /**
     * One-based row position: entry position - 1 of visibleAssets is the asset acted on, so
     * position 1 means index 0 and position 0 would fail with IndexOutOfBoundsException in any
     * single-asset action.
     */
    public final int position;
    public final AppCompatActivity activity;

    // The asset's values as they are now, as the old state of a change.
    private static Asset copyOf(Asset asset) {
        // Only the eight constructor values are carried over, so the copy keeps the old location
        // even after the live entry is edited; fields set outside the constructor, such as
        // checked, keep whatever the constructor gives them.
        return new Asset(asset.id, asset.building, asset.floor, asset.desk, asset.assetNumber, asset.serialNumber, asset.description, asset.dateVerified);
    }

    /**
     * The listener holds no other state, so one instance serves one dialog for one row and host.
     */
    public AssetActionClickListener(AppCompatActivity activity, int position, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.position = position;
    }

    /**
     * Dispatches first on mode and then on which; an unmatched which does nothing.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                ListAssetsActivity listAssetsActivity = (ListAssetsActivity) activity;
                boolean NoStockDetails;
                String message;
                switch (which) {
                    case 0:
                        // Any one of the three stock values still equal to "NOT DEFINED" blocks
                        // the move, and the Snackbar below asks for the Settings values instead.
                        if ("NOT DEFINED".equals(listAssetsActivity.GetStockBuildingDetails()) || "NOT DEFINED".equals(listAssetsActivity.GetStockFloorDetails()) || "NOT DEFINED".equals(listAssetsActivity.GetStockDeskDetails())) {
                            NoStockDetails = true;
                        } else {
                            NoStockDetails = false;
                        }

                        if (!NoStockDetails) {
                            // A copy of the old values, passed to updateAsset as the old state.
                            Asset assetToModify = copyOf(listAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1));
                            // The allAssets index is looked up while the visible entry still holds
                            // its old values.
                            int index = listAssetsActivity.indexOfAsset(listAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1));
                            listAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1).building = listAssetsActivity.GetStockBuildingDetails();
                            listAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1).floor = listAssetsActivity.GetStockFloorDetails();
                            listAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1).desk = listAssetsActivity.GetStockDeskDetails();
                            // Stamps the change with the current time in yyyy-MM-dd HH:mm:ss form
                            // in the device's default locale.
                            listAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1).setUpdatedAt(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));

                            listAssetsActivity.recyclerViewAdapter.allAssets.get(index).building = listAssetsActivity.GetStockBuildingDetails();
                            listAssetsActivity.recyclerViewAdapter.allAssets.get(index).floor = listAssetsActivity.GetStockFloorDetails();
                            listAssetsActivity.recyclerViewAdapter.allAssets.get(index).desk = listAssetsActivity.GetStockDeskDetails();
                            // The allAssets entry is given the visible entry's dateVerified rather
                            // than a freshly formatted time.
                            listAssetsActivity.recyclerViewAdapter.allAssets.get(index).setUpdatedAt(listAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1).dateVerified);

                            // Persists the change by pairing the saved old state with the edited
                            // visible entry.
                            listAssetsActivity.getEditViewModel().updateAsset(assetToModify, listAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1));
                        } else {
                            message = "Please set the stock details first in Settings";
                            Snackbar.make(listAssetsActivity.binding.getRoot(), message, Snackbar.LENGTH_LONG).show();
                        }
                        // Runs in both branches so the list redraws even when nothing changed; the
                        // null check covers a RecyclerView without an adapter.
                        if (listAssetsActivity.recyclerView.getAdapter() != null)
                            listAssetsActivity.recyclerView.getAdapter().notifyDataSetChanged();
                        break;
                    case 1:
                        // Delegates to the host's own moveToStock.
                        listAssetsActivity.moveToStock();
                        break;
                    case 2:
                        // The asset's id and current building, floor and desk go to
                        // MoveToDeskActivity, whose result arrives under request code 7.
                        Intent intent = new Intent(listAssetsActivity, MoveToDeskActivity.class);
                        intent.putExtra("id", (listAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1)).id);
                        intent.putExtra("building", (listAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1)).building);
                        intent.putExtra("floor", (listAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1)).floor);
                        intent.putExtra("desk", (listAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1)).desk);
                        listAssetsActivity.startActivityForResult(intent, 7);
                        break;
                    case 3:
                        // The selection-only desk move passes no extras and uses request code 8.
                        listAssetsActivity.startActivityForResult(new Intent(listAssetsActivity, MoveToDeskSelectionOnlyActivity.class), 8);
                        break;
                    case 4:
                        Asset asset1;
                        // The "MISSING" prefix marks an asset as already missing, so a second
                        // request only shows a message; String.valueOf turns a null desk into
                        // "null", which then gets prefixed like any other value.
                        if (!String.valueOf((listAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1)).desk).startsWith("MISSING")) {
                            int index = listAssetsActivity.indexOfAsset(listAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1));

                            // Snapshot of the eight values taken before the desk is rewritten,
                            // used as the old state for updateAsset.
                            asset1 = new Asset(listAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1).id, listAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1).building, listAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1).floor, listAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1).desk, listAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1).assetNumber, listAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1).serialNumber, listAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1).description, listAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1).dateVerified);
                            // Prefixes the desk, so desk "D12" becomes "MISSING-D12".
                            listAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1).desk = ("MISSING-") + listAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1).desk;
                            listAssetsActivity.getEditViewModel().updateAsset(asset1, listAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1));

                            // The allAssets entry receives the same prefixed desk only after
                            // updateAsset has been called.
                            listAssetsActivity.recyclerViewAdapter.allAssets.get(index).desk = listAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1).desk;
                            // The message names the asset by asset number, serial number and
                            // description so the user can tell which row changed.
                            message = ("Asset (ID:") + listAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1).assetNumber + ("," + "Serialnr:") + listAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1).serialNumber + (",Descr.:") + listAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1).description + (") has been set to Missing");
                        } else {
                            message = "Record has already been set to Missing.";
                        }

                        if (listAssetsActivity.recyclerView.getAdapter() != null)
                            listAssetsActivity.recyclerView.getAdapter().notifyDataSetChanged();
                        Snackbar.make(listAssetsActivity.binding.getRoot(), message, Snackbar.LENGTH_LONG).show();
                        break;
                    case 5:
                        // Counts only the assets actually changed, for the closing message.
                        int i = 0;
                        for (Asset assetIterator : listAssetsActivity.recyclerViewAdapter.visibleAssets) {
                            // A snapshot is built for every visible asset, checked or not, but
                            // only used for those that get changed.
                            Asset asset = new Asset(assetIterator.id, assetIterator.building, assetIterator.floor, assetIterator.desk, assetIterator.assetNumber, assetIterator.serialNumber, assetIterator.description, assetIterator.dateVerified);
                            if (assetIterator.checked) {
                                int index = listAssetsActivity.indexOfAsset(assetIterator);
                                // Checked assets that already start with "MISSING" are skipped and
                                // keep their checked flag.
                                if (!String.valueOf(assetIterator.desk).startsWith("MISSING")) {
                                    i++;
                                    // Same "MISSING-" prefix as the single-asset action, so desk
                                    // "D12" becomes "MISSING-D12".
                                    assetIterator.desk = ("MISSING-") + assetIterator.desk;

                                    assetIterator.setUpdatedAt(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));

                                    listAssetsActivity.recyclerViewAdapter.allAssets.get(index).desk = assetIterator.desk;
                                    // Mirrors the new desk and the visible asset's dateVerified
                                    // onto the matching allAssets entry.
                                    listAssetsActivity.recyclerViewAdapter.allAssets.get(index).setUpdatedAt(assetIterator.dateVerified);

                                    listAssetsActivity.getEditViewModel().updateAsset(asset, assetIterator);
                                    // Unchecks the asset once it has been changed; for example,
                                    // three checked rows with one already missing give the message
                                    // "2 Assets have been set to Missing" and leave that one row
                                    // checked.
                                    assetIterator.checked = false;
                                }
                            }
                        }
                        if (listAssetsActivity.recyclerView.getAdapter() != null)
                            listAssetsActivity.recyclerView.getAdapter().notifyDataSetChanged();
                        message = i + " Assets have been set to Missing";

                        Snackbar.make(listAssetsActivity.binding.getRoot(), message, Snackbar.LENGTH_LONG).show();
                        break;
                    case 6:
                        //scanasset
                        Asset asset = listAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1);
                        Intent intent2 = new Intent(listAssetsActivity, ScanAssetActivity.class);
                        intent2.putExtra("id", asset.id);
                        // ScanAssetActivity gets the asset id and reports back under request code
                        // 6.
                        listAssetsActivity.startActivityForResult(intent2, 6);
                    default:
                }
                break;
            default:
                // Every mode other than 0 lands here, with its own mapping of which: 0 stock, 1
                // moveToStock, 2 desk move, 3 selection-only move, 4 scan.
                MissingAssetsActivity missingAssetsActivity = (MissingAssetsActivity) activity;
                switch (which) {
                    case 0:
                        //set asset to stock
                        boolean stockDefined;
                        // stockDefined is true only when all three stock values differ from "NOT
                        // DEFINED"; a null value counts as defined.
                        if ("NOT DEFINED".equals(missingAssetsActivity.GetStockBuildingDetails()) || "NOT DEFINED".equals(missingAssetsActivity.GetStockFloorDetails()) || "NOT DEFINED".equals(missingAssetsActivity.GetStockDeskDetails())) {
                            stockDefined = false;
                        } else {
                            stockDefined = true;
                            // The allAssets index is found before the visible entry's location is
                            // overwritten with the stock values.
                            int index = missingAssetsActivity.indexOfAsset(missingAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1));
                            //move asset to stock
                            final Asset assetToModify = copyOf(missingAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1));
                            missingAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1).building = missingAssetsActivity.GetStockBuildingDetails();
                            missingAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1).floor = missingAssetsActivity.GetStockFloorDetails();
                            missingAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1).desk = missingAssetsActivity.GetStockDeskDetails();

                            // Same timestamp format as on the list screen, the current time in the
                            // device's default locale.
                            missingAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1).setUpdatedAt(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));

                            missingAssetsActivity.recyclerViewAdapter.allAssets.get(index).building = missingAssetsActivity.GetStockBuildingDetails();
                            missingAssetsActivity.recyclerViewAdapter.allAssets.get(index).floor = missingAssetsActivity.GetStockFloorDetails();
                            missingAssetsActivity.recyclerViewAdapter.allAssets.get(index).desk = missingAssetsActivity.GetStockDeskDetails();
                            // The allAssets entry is given the visible entry's dateVerified rather
                            // than a freshly formatted time.
                            missingAssetsActivity.recyclerViewAdapter.allAssets.get(index).setUpdatedAt(missingAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1).dateVerified);

                            // assetToModify keeps the values from before the move.
                            missingAssetsActivity.getMissingAssetsViewModel().saveAsset(assetToModify, missingAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1));
                        }
                        // Only reached with stockDefined false when a stock value was "NOT
                        // DEFINED", in which case nothing was changed or saved.
                        if (stockDefined != true) {
                            message = "Please set the stock details first in Settings";
                            Snackbar.make(missingAssetsActivity.binding.getRoot(), message, Snackbar.LENGTH_LONG).show();
                        }
                        // Refreshes the list whether or not the move happened.
                        if (missingAssetsActivity.recyclerView.getAdapter() != null)
                            missingAssetsActivity.recyclerView.getAdapter().notifyDataSetChanged();
                        break;
                    case 1:
                        missingAssetsActivity.moveToStock();
                        break;
                    case 2:
                        Intent intent = new Intent(missingAssetsActivity, MoveToDeskActivity.class);
                        // The same extras and request code 7 as the list screen's desk move, taken
                        // from this screen's visible assets.
                        intent.putExtra("id", (missingAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1)).id);
                        intent.putExtra("building", (missingAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1)).building);
                        intent.putExtra("floor", (missingAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1)).floor);
                        intent.putExtra("desk", (missingAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1)).desk);
                        missingAssetsActivity.startActivityForResult(intent, 7);
                        break;
                    case 3:
                        missingAssetsActivity.startActivityForResult(new Intent(missingAssetsActivity, MoveToDeskSelectionOnlyActivity.class), 8);
                        break;
                    case 4:
                        //scanasset
                        Asset asset = missingAssetsActivity.recyclerViewAdapter.visibleAssets.get(position - 1);
                        Intent intent2 = new Intent(missingAssetsActivity, ScanAssetActivity.class);
                        intent2.putExtra("id", asset.id);
                        // Same scan request as the list screen: the asset id under request code 6.
                        missingAssetsActivity.startActivityForResult(intent2, 6);
                    default:
                }
                break;
        }
    }
}
