/*
 * Draws a full-width clickable item that contains a left-arrow icon and the read-bonus-rules
 * label, and passes taps to onClicked. The component keeps no state; the caller decides what a tap
 * does.
 */
package com.cytario.margin.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.plainText
import ir.myter.bit24.R
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

@Composable
fun BonusRulesContent(modifier: Modifier = Modifier, onClicked: () -> Unit) {
    // Two paddings shape this item. The outer padding uses mediumSpacing as a side margin around
    // the itemBackground colour. The Row's own padding adds verticalSpacing and horizontalPadding
    // inside that colour. spacedBy also puts verticalSpacing between the icon and the text. The
    // whole item is the click target, so a tap on the icon, the label or the padding calls
    // onClicked.
    ClickableItem(
        modifier = Modifier.padding(horizontal = currentProDimensions().mediumSpacing).fillMaxWidth(),
        containerColor = Bit24Theme.currentColorSystem().itemBackground,
        onClick = onClicked,
    ) {
        // The row's content (the compiled content lambda's case 3): an arrow and "read bonus rules".
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Bit24Theme.currentProDimensions.verticalSpacing),
            modifier = Modifier.fillMaxWidth().padding(
                vertical = Bit24Theme.currentProDimensions.verticalSpacing,
                horizontal = Bit24Theme.currentProDimensions.horizontalPadding
            )
        ) {
            Bit24ProIcon(Modifier.size(Bit24Theme.currentProDimensions.standardSize), R.drawable.ic_arrow_left, Bit24Theme.currentColorSystem.iconColor)
            // weight(1f) lets the text take the width left after the fixed-size icon.
            plainText(modifier = Modifier.weight(1f), text = stringResource(R.string.read_bonus_rules), style = Bit24Theme.currentTypography.bodyStyle)
        }
    }
}
