/*
 * Builds the statistics app bar. The title is "Statistics" alone while the description in
 * assetState is empty, and "Statistics: " followed by that description otherwise.
 */
package com.pj.assetsinventoryscanner.Activities

import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * The statistics title, with the description whose counts are shown.
 */
@Composable
fun StatisticsTopBar(statistics: Statistics, assetState: State<String>) {
    TopAppBar(title = { Text(if (assetState.value.isEmpty()) "Statistics" else "Statistics: ${assetState.value}") })
}
