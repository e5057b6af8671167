/*
 * The About screen's composable entry point, a thin wrapper that draws the given activity's
 * content.
 */
package app.listeners

import androidx.compose.runtime.Composable
import com.pj.assetsinventoryscanner.Activities.AboutActivity

/**
 * Rendering is delegated entirely to the activity's AboutContent.
 */
@Composable
fun AboutScreen(aboutActivity: AboutActivity) {
    aboutActivity.AboutContent()
}
