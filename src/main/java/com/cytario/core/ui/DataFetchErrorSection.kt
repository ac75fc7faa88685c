/*
 * Shows a centered error message above an outlined retry button for screens whose data failed to
 * load. Tapping the button only calls the caller's onRetry, and nothing here keeps any state of
 * its own. Colors, spacing and text styles are read from the theme locals during composition.
 */
package com.cytario.core.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * The message defaults to the shared fetch-error string, and callers pass text to override it.
 * Modifier has no default, so the caller always chooses the placement.
 */
@Composable
fun DataFetchErrorSection(
    modifier: Modifier,
    text: String = stringResource(R.string.error_fetching_data),
    onRetry: () -> Unit,
) {
    // fillMaxWidth lets CenterHorizontally center both children across the full width. spacedBy
    // adds the medium spacing only between the text and the button.
    Column(
        verticalArrangement = Arrangement.spacedBy(currentProDimensions.spacingMedium),
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Bit24ProText(
            text = text,
            color = Bit24Theme.currentColorSystem.textSecondary,
            style = currentTypography.body,
            textAlign = TextAlign.Center,
        )
        Bit24ProNewButton(
            size = ButtonSize.Medium,
            type = ButtonType.Outline(
                bgColor = Color.Transparent,
                borderColor = Bit24Theme.currentColorSystem.outlineButtonBorder,
            ),
            iconRes = R.drawable.retry,
            iconColor = Bit24Theme.currentColorSystem.outlineButtonIcon,
            textColor = Bit24Theme.currentColorSystem.buttonText,
            text = R.string.tryAgain,
            onClick = onRetry,
            textStyle = currentTypography.button,
        )
    }
}
