/*
 * Stacks a label above its amount in one column. The label is drawn in the theme's secondary text
 * color so the amount stands out. The horizontal parameter aligns both lines together and defaults
 * to start, while the caller's modifier applies to the whole column.
 */
package com.cytario.bot.presentation.create.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.bot.presentation.home.view.AlignedText
import com.cytario.core.ui.ThemedLabelText
import com.cytario.core.ui.theme.Bit24Theme

@Composable
fun LabelAmountColumn(
    modifier: Modifier = Modifier,
    label: String,
    horizontal: Alignment.Horizontal = Alignment.Start,
    amount : String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontal
    ) {
        ThemedLabelText(label = label, color = Bit24Theme.currentColorSystem.textSecondary)
        AlignedText(text = amount)
    }
}
