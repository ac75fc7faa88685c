/*
 * Draws a full-screen upload progress view: a centered wait message, then a linear progress bar,
 * then a percentage label beneath it. The single progress argument feeds both the bar and the
 * label. The only state held here is the formatted percentage text, so the caller drives every
 * visual update by passing a new value.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_face.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.component.LinearProgressIndicator
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R
import kotlin.math.roundToInt

@Composable
internal fun UploadProgress(
    progress: Float,
) {
    // The label text is rebuilt only when progress changes, and progress is read as a 0–1
    // fraction. For example, 0.456 becomes 45.6, rounds to 46 and shows "46%". Nothing clamps the
    // value here, so 1.2 would show "120%", and a NaN progress makes roundToInt throw.
    val percent = remember(progress) {
        mutableStateOf("${(100 * progress).roundToInt()}%")
    }

    // The surface-coloured background fills the whole screen, so whatever lies behind this view
    // stays hidden while the upload runs.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Bit24Theme.currentColorSystem.surface,
                RectangleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            stringResourceText(
                modifier = Modifier
                    .padding(horizontal = currentProDimensions.screenPadding)
                    .fillMaxWidth(),
                textId = R.string.uploadingDataPleaseWait,
                style = currentTypography.body,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(currentProDimensions.iconSize))

            // The bar gets the raw progress value, untouched by the rounding applied to the
            // percentage label.
            LinearProgressIndicator(
                modifier = Modifier
                    .padding(horizontal = currentProDimensions.progressPadding)
                    .align(Alignment.CenterHorizontally),
                progress = progress
            )
            Spacer(modifier = Modifier.height(currentProDimensions.verticalSpacing))

            plainText(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = percent.value,
                style = currentTypography.label,
                color = Bit24Theme.currentColorSystem.textPrimary,
            )
        }
    }
}
