/*
 * Shows the About screen with Compose: onCreate sets AboutScreen inside a MaterialTheme and passes
 * it the activity. AboutContent lays out the app name, the version when one is known, and
 * AboutScreenContent with the image list. AboutList renders a list of image URLs and loads each
 * with Coil's AsyncImage at full width.
 */
package com.pj.assetsinventoryscanner.Activities

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.listeners.AboutScreenContent
import app.listeners.AboutScreen
import coil.compose.AsyncImage
import com.pj.assetsinventoryscanner.R

/**
 * The About screen: the app's name and version, and its pictures.
 */
class AboutActivity : ComponentActivity() {
    // The pictures the About screen shows; none are shipped with the app.
    private val imageUrls = listOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                AboutScreen(this)
            }
        }
    }

    @Composable
    fun AboutContent() {
        // versionName can be null, so it falls back to an empty string, and the Version row is
        // then left out.
        val version = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.app_name), style = MaterialTheme.typography.h5)
            if (version.isNotEmpty()) Text("Version $version")
            AboutScreenContent(this@AboutActivity, imageUrls)
        }
    }

    @Composable
    fun AboutList(imageUrls: List<String>) {
        // LazyColumn composes only the rows in view, so images load as they scroll in; an empty
        // list draws nothing.
        LazyColumn {
            items(imageUrls) { url ->
                AsyncImage(model = url, contentDescription = null, modifier = Modifier.fillMaxWidth())
            }
        }
    }
}
