/*
 * Draws the heading of the top-coins list: a title over a caption on the left, and a
 * price-increase icon beside them. The function places three siblings (a top spacer, the row and a
 * bottom spacer) straight into the caller's layout. How they are arranged depends on that parent,
 * and they stack vertically only inside a Column-like container.
 */
package com.cytario.pages.presentation.home.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun HomePriceListHeader() {
    // The top gap is as tall as the icon size, the same value the icon uses below.
    Spacer(modifier = Modifier.height(currentProDimensions.iconSize))
    // Vertical centering lines up the single icon with the middle of the two-line text block.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions.horizontalPadding)
    ) {
        Column {
            plainText(
                text = stringResource(id = R.string.topCryptoOfTheWeek),
                style = currentTypography.title,
                color = Bit24Theme.currentColorSystem.textPrimary
            )

            plainText(
                text = stringResource(id = R.string.mostVolumeIncreaseInLast24h),
                style = currentTypography.caption,
                color = Bit24Theme.currentColorSystem.textSecondary
            )
        }
        // Keeps a small fixed gap between the text and the icon, because the row has no other
        // spacing.
        Spacer(modifier = Modifier.width(currentProDimensions.paddingSmall))
        renderImage(
            modifier = Modifier.size(currentProDimensions.iconSize),
            resId = R.drawable.ic_price_increase,
        )
    }

    // `sectionSpacing` sets the gap before whatever the caller places next.
    Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))
}
