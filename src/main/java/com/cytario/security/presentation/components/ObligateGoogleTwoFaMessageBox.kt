/*
 * Shows a fixed notice row with no parameters and no interaction. A sentence is built from three
 * string resources, with the middle part highlighted, and a warning icon follows it. The text
 * takes the free width, and the icon sits at the end at a fixed size.
 */
package com.cytario.security.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.annotatedText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun ObligateGoogleTwoFaMessageBox(
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = currentProDimensions.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the text wrap within the width the icon leaves, so the icon is never
        // squeezed.
        annotatedText(
            modifier = Modifier.weight(1f),
            text = buildAnnotatedString {
                // buildAnnotatedString runs its block inline, so stringResource can be called
                // directly inside it.
                append(stringResource(R.string.passwordMenuContentFirstPart))
                // The parts are joined with explicit spaces. A resource that also starts or ends
                // with a space would produce a double space.
                append(" ")
                // This span's colour, textPrimary, overrides the textSecondary passed below, for
                // the middle part only. The two other parts keep textSecondary.
                withStyle(
                    style = SpanStyle(
                        color = Bit24Theme.currentColorSystem.textPrimary
                    )
                ) {
                    append(stringResource(R.string.passwordMenuContentSecondPart))
                }
                append(" ")
                append(stringResource(R.string.passwordMenuContentThirdPart))
            },
            style = currentTypography.body3,
            color = Bit24Theme.currentColorSystem.textSecondary,
        )
        // The icon size reuses the horizontalPadding dimension, and the icon is tinted
        // iconSecondary.
        Bit24ProIcon(
            modifier = Modifier
                .size(currentProDimensions.horizontalPadding),
            drawable = R.drawable.black_warning,
            tint = Bit24Theme.currentColorSystem.iconSecondary
        )
    }
}
