/*
 * Lays out one labelled line of the margin order detail sheet: a full-width row with
 * caller-supplied content first and a themed title last, vertically centred and spaced by the
 * theme's info-row spacing.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.component.marginOrderDetailSheet.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentColorSystem
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

@Composable
fun MarginOrderInfoRow(
    modifier: Modifier = Modifier,
    title: String,
    data: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.infoRowSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The data slot runs in RowScope before the title, so its cells sit at the row's start and
        // the title follows; swapping these calls swaps their order on screen.
        data()
        StyledText(
            text = title,
            style = currentTypography.infoRowTitle,
            color = Bit24Theme.currentColorSystem.infoRowTitleColor
        )
    }
}
