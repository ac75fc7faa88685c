/*
 * Lays out caller-supplied menu items in a flow row that wraps after four items. Each row's items
 * are spread evenly, and the block is padded on all sides by the theme's content padding.
 */
package com.cytario.pages.presentation.home.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.cytario.core.ui.theme.currentProDimensions

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MenuFlowRow(
    modifier: Modifier = Modifier,
    content: @Composable FlowRowScope.() -> Unit,
) {
    val space = currentProDimensions().contentPadding
    FlowRow(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = space, vertical = space),
        horizontalArrangement = Arrangement.SpaceEvenly,
        maxItemsInEachRow = 4,
        content = content
    )
}
