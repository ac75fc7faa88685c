package com.cytario.core.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Icon content drawn inside a clickable item. */
fun ClickableItemIcon(
    iconSize: Dp,
    iconRes: Int
): @Composable BoxScope.() -> Unit = {
    drawImage(iconRes, Modifier.size(iconSize))
}
