/*
 * Lays out the statistics screen as a Scaffold, with StatisticsTopBar at the top and the
 * statistics body as content, both reading the same asset state.
 */
package com.pj.assetsinventoryscanner.Activities

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
fun drawStatisticsScaffold(statistics: Statistics, assetState: State<String>) {
    Scaffold(topBar = { StatisticsTopBar(statistics, assetState) }) { paddingValues ->
        showStatisticsContent(paddingValues, statistics, assetState)
    }
}
