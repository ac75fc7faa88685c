/*
 * Shows the margin guide in a CommonBottomSheet: a video player, the description and, for a user
 * who has not passed the exam, an exam notice with two buttons. The sheet owns one ExoPlayer for
 * as long as it stays composed and shows it through a PlayerView. The sheet's action button and
 * both notice buttons only call the callbacks passed in, so what they lead to is up to the caller.
 */
package com.cytario.margin.core.marginInfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.core.ui.component.DisposableEffectFactory
import com.cytario.core.ui.component.annotatedText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * The margin guide: its video and what margin is; for a user who has not passed the margin exam,
 * that the exam is mandatory, with not now and take exam. The body is the margin case of
 * ComposableContentLambda (its case 1) in source form; the player is released when the sheet leaves
 * (DisposableEffectFactory's margin handler).
 */
@Composable
fun MarginInfoBottomSheet(examPassed: Boolean, onTakeExam: () -> Unit, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // remember keeps one player across recompositions. Without it, each recomposition would build
    // a new player, and the effect keyed on the player would restart every time.
    val player = remember { ExoPlayer.Builder(context).build() }
    // The key is the remembered player, which never changes, so the effect starts once when the
    // sheet enters and its result is disposed once when the sheet leaves.
    DisposableEffect(player, effect = DisposableEffectFactory(player, 2))
    CommonBottomSheet(title = stringResource(R.string.margin), onActionButtonClicked = onDismiss) {
        Spacer(Modifier.height(currentProDimensions.sectionSpacing))
        // The factory runs once per view and attaches the remembered player to the PlayerView.
        // heightIn caps the video's height, and the clip rounds its corners inside the side
        // padding.
        AndroidView(
            factory = { PlayerView(context).apply { this.player = player } },
            modifier = Modifier
                .padding(horizontal = currentProDimensions.horizontalPadding)
                .fillMaxWidth()
                .heightIn(max = currentProDimensions.videoMaxHeight)
                .clip(RoundedCornerShape(currentProDimensions.cornerRadius)),
        )
        Spacer(Modifier.height(currentProDimensions.sectionSpacing))
        stringResourceText(
            modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions.horizontalPadding),
            textRes = R.string.what_is_margin_desc,
            style = currentTypography.body,
        )
        Spacer(Modifier.height(currentProDimensions.horizontalPadding))
        // A user who passed the exam sees the guide alone.
        if (!examPassed) {
            // Joins three strings with spaces into one text, and colours only the middle part, the
            // mandatory one, with textPrimary. The SpanStyle colour overrides the textSecondary
            // that annotatedText gives the rest of the text.
            val examText = buildAnnotatedString {
                append(stringResource(R.string.taking_margin_exam_1))
                append(" ")
                withStyle(SpanStyle(color = Bit24Theme.currentColorSystem.textPrimary)) { append(stringResource(R.string.is_mandatory)) }
                append(" ")
                append(stringResource(R.string.taking_margin_exam_2))
            }
            annotatedText(
                modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions.horizontalPadding),
                text = examText,
                style = currentTypography.body,
                color = Bit24Theme.currentColorSystem.textSecondary,
            )
            Spacer(Modifier.height(currentProDimensions.cornerRadius))
            // Weight 1f splits the row into equal halves after the spacing. Not now calls
            // onDismiss, the same callback as the sheet's action button.
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions.horizontalPadding),
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions.sectionSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Bit24ProNewButton(
                    modifier = Modifier.weight(1f),
                    size = ButtonSize.Medium,
                    buttonType = ButtonType.Outline(Bit24Theme.currentColorSystem.surface, Bit24Theme.currentColorSystem.outlineBorder),
                    text = R.string.not_now,
                    textStyle = currentTypography.button,
                    textColor = Bit24Theme.currentColorSystem.textPrimary,
                    onClick = onDismiss,
                )
                Bit24ProNewButton(
                    modifier = Modifier.weight(1f),
                    size = ButtonSize.Medium,
                    buttonType = ButtonType.Fill(Bit24Theme.currentColorSystem.accent),
                    text = R.string.take_exam,
                    textStyle = currentTypography.button,
                    textColor = Bit24Theme.currentColorSystem.onAccent,
                    onClick = onTakeExam,
                )
            }
            Spacer(Modifier.height(currentProDimensions.largeSize))
        }
    }
}
