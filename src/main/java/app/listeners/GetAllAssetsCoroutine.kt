/*
 * Copies every asset from the view model's DAO into its assets state, and does nothing while
 * assetDao is null.
 */
package app.listeners

import com.pj.assetsinventoryscanner.Activities.ListAssetsViewModel

suspend fun getAllAssets(listAssetsViewModel: ListAssetsViewModel){
        listAssetsViewModel.assetDao?.let {

            listAssetsViewModel.assets.value = it.getAllAssets()

        }

}
