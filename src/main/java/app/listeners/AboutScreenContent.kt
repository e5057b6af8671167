/*
 * Composable that hands the image URLs to the activity's AboutList.
 */
package app.listeners

import androidx.compose.runtime.Composable
import com.pj.assetsinventoryscanner.Activities.AboutActivity

@Composable
fun AboutScreenContent(activity: AboutActivity,imageUrls: List<String>){
    activity.AboutList(imageUrls)
}
