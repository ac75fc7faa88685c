/*
 * Shows count placeholder rows, each full width and as tall as the current shimmer item height.
 * The rows are centred and separated by the list spacing, and a count of zero or less gives an
 * empty column.
 */
package com.cytario.core.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.ext.withInspector
import com.cytario.core.ui.theme.currentProDimensions

@Composable
fun ShimmerListLoading(modifier: Modifier = Modifier, count: Int = 3) {
    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(currentProDimensions.listSpacing), modifier = modifier.fillMaxWidth()) {
        repeat(count) { _ -> Box(modifier = Modifier.fillMaxWidth().height(currentProDimensions.shimmerItemHeight).withInspector()) }
    }
}
