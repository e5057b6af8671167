/*
 * Draws the statistics body by passing the current asset text to Statistics.Content; reading the
 * state here makes the body recompose when it changes.
 */
package com.pj.assetsinventoryscanner.Activities

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
@Suppress("UNUSED_PARAMETER")
fun showStatisticsContent(paddingValues: PaddingValues, statistics: Statistics, assetState: State<String>) {
    statistics.Content(assetState.value)
}
