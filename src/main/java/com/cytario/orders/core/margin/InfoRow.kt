/*
 * Lays out one full-width info line. The caller's data content comes first and the title, with its
 * optional tooltip, comes last, pushed to opposite ends by SpaceBetween.
 */
package com.cytario.orders.core.margin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun InfoRow(
    modifier: Modifier = Modifier,
    title: String,
    data: @Composable () -> Unit,
    tooltip: String? = null,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        data()

        InfoTitle(
            title = title,
            tooltip = tooltip,
        )
    }
}
