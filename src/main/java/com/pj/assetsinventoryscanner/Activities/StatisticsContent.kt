/*
 * A composable wrapper that renders the Statistics object's Content with the current title;
 * reading title.value makes it recompose when the title changes.
 */
package com.pj.assetsinventoryscanner.Activities

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class StatisticsContent(private val statistics: Statistics, private val title: State<String>) {
    @Composable
    operator fun invoke() {
        statistics.Content(title.value)
    }


}
