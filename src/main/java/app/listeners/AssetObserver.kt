/*
 * Observes an asset list and, on each change, stores it in the activity and builds a fresh
 * DeskAdapter for its recycler view. Code 0 treats the activity as a ListAssetsActivity, and any
 * other code treats it as a MissingAssetsActivity.
 */
package app.listeners

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.assets.DeskAdapter
import com.pj.assetsinventoryscanner.Activities.ListAssetsActivity
import com.pj.assetsinventoryscanner.Activities.MissingAssetsActivity
import app.database.Asset

class AssetObserver(private val appCompatActivity: AppCompatActivity, private val code: Int):
    Observer<Any> {

    override fun onChanged(value: Any) {

        // The activity cast must match the code, or onChanged throws a ClassCastException. The
        // value is cast to MutableList<Asset> without a check.
        when(code){

            0 ->  with(appCompatActivity as ListAssetsActivity) {

                //Get the observed assets
                assetList = value as MutableList<Asset>

                //setup the list
                recyclerViewAdapter = DeskAdapter(
                    binding.root.context,this.assetList,
                    this)

                // A new adapter replaces the old one, then notifyDataSetChanged redraws the whole
                // list.
                recyclerView.adapter = recyclerViewAdapter
                recyclerView.adapter?.notifyDataSetChanged()


            }

            else -> with(appCompatActivity  as MissingAssetsActivity) {

                //Get the new list
                AssetList = value as MutableList<Asset>

                //setup the new adapter
                recyclerViewAdapter =  DeskAdapter(
                    binding.root.context, this.AssetList,
                    this)

                recyclerView.adapter = recyclerViewAdapter
                recyclerView.adapter?.notifyDataSetChanged()

            }

        }


    }
}
