/*
 * Renders a description strip framed by two full-width dividers. Between them, the text sits in a
 * row followed by an info icon, using the theme's description typography and primary text colour.
 * Divider thickness and colour, and the row's padding, all come from the shared theme dimensions
 * and colour system, so this strip matches the other sections' spacing.
 */
package com.cytario.portfolio.prsentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
internal fun DateDescriptionSection(
    modifier: Modifier = Modifier,
    descriptionText: String,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = currentProDimensions().dividerThickness,
            color = Bit24Theme.currentColorSystem().divider
        )
        // The row's horizontal padding combines with the text's own horizontal padding, so the
        // text is inset further from the edges than the icon is.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = currentProDimensions().horizontalPadding,
                    vertical = currentProDimensions().itemSpacing
                ),
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the text only the width left after the icon is measured. Long
            // descriptions therefore wrap instead of pushing the icon out of the row.
            plainText(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = currentProDimensions().itemSpacing),
                text = descriptionText,
                style = currentTypography().description,
                color = Bit24Theme.currentColorSystem().textPrimary
            )
            renderImage(
                modifier = Modifier.alignByBaseline(),
                resId = R.drawable.info_black
            )
        }
        // This closing divider repeats the top divider's thickness and colour, so the strip is
        // bounded the same way above and below.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = currentProDimensions().dividerThickness,
            color = Bit24Theme.currentColorSystem().divider
        )
    }
}
