/*
 * Draws one numbered step of the deposit instructions: the styled info text fills the row, and a
 * small circular badge beside it shows the index, both centred vertically.
 */
package com.cytario.wallet.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.AnnotatedString
import com.cytario.core.ui.component.annotatedText
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

@Composable
fun DepositInstructionItem(
    modifier: Modifier = Modifier,
    index: String,
    info: AnnotatedString
) {

    Row(
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions().spacingMedium),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.fillMaxWidth()
    ) {
        // weight(1f) gives the text all the width the fixed-size badge leaves, so long
        // instructions wrap onto more lines rather than pushing the badge off the row.
        annotatedText(
            modifier = Modifier.weight(1f),
            text = info,
            style = currentTypography().body3,
            color = Bit24Theme.currentColorSystem().textSecondary
        )

        // clip(CircleShape) comes before background, so the rectangle fill is cut to a circle of
        // spacingXXLarge diameter; with the order swapped the badge would paint as a square.
        // Inside, index is rewritten one digit at a time, so "12" shows as "١٢", and any non-digit
        // character passes through as it is.
        Box(modifier = Modifier.size(currentProDimensions().spacingXXLarge)
            .clip(CircleShape)
            .background(
                Bit24Theme.currentColorSystem().bgBrandSecTonal,
                RectangleShape
            ), contentAlignment = Alignment.Center) {
            // Shows the index with Arabic-Indic digits
            plainText(
                text = index.replace("0", "٠").replace("1", "١")
                    .replace("2", "٢").replace("3", "٣")
                    .replace("4", "٤").replace("4", "۴")
                    .replace("5", "٥").replace("5", "۵")
                    .replace("6", "٦").replace("6", "۶")
                    .replace("7", "٧").replace("8", "٨")
                    .replace("9", "٩"),
                style = currentTypography().body3,
                color = Bit24Theme.currentColorSystem().textBrand
            )
        }
    }
}
