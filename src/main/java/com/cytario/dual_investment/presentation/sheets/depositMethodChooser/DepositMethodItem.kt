/*
 * Draws one tappable row for a deposit method: an icon beside a title placed over a
 * secondary-coloured description. The row sits inside a ClickableItem that passes taps to onClick.
 * The caller supplies a drawable id and strings that are already resolved, so the item does no
 * resource lookups for its text and holds no state.
 */
package com.cytario.dual_investment.presentation.sheets.depositMethodChooser

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.theme.currentTypography

/**
 * modifier is listed first but has a default, so callers name the other arguments. Any modifier
 * the caller passes is applied before the full width and horizontal padding added here, so its own
 * padding ends up outside those.
 */
@Composable
internal fun DepositMethodItem(
    modifier: Modifier = Modifier,
    @DrawableRes imageRes: Int,
    title: String,
    description: String,
    onClick: () -> Unit
) {
    ClickableItem(
        modifier = modifier
            .fillMaxWidth(1f)
            .padding(horizontal = currentProDimensions.horizontalPadding),
        onClick = onClick,
        containerColor = Bit24Theme.currentColorSystem.itemBackground,
        content = {
            // The method's icon, then its title over its description.
            Row(
                modifier = Modifier.fillMaxWidth().padding(currentProDimensions.itemSpacing),
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon has a fixed theme size, and the itemSpacing gap separates it from the
                // text column.
                renderImage(modifier = Modifier.size(currentProDimensions.iconSize), resId = imageRes)
                Column {
                    Bit24ProText(text = title, style = currentTypography.body)
                    Bit24ProText(text = description, style = currentTypography.caption, color = Bit24Theme.currentColorSystem.textSecondary)
                }
            }
        }
    )
}
