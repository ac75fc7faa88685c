/*
 * Renders the completed-mission card as a rounded column in the dialog background color: a
 * title-less top bar, then an inset, centered column stacking an image, a fixed heading, the
 * caller's texts and a confirm button. Gaps come from the theme's spacing scale and colors from
 * the current color system. The composable keeps no state of its own; its only output is the
 * onConfirm callback.
 */
package com.cytario.club.presentation.tab.mission.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import com.cytario.club.presentation.tab.award.component.PrizeDialogTopBar
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.spacing
import com.cytario.core.ui.theme.typography
import ir.myter.bit24.R

/**
 * Card body for a finished mission: a fixed congratulations heading, then the caller's
 * title and message, all centered, and a single confirm button. Both the top bar's leading action
 * and the button call onConfirm, so there is no separate dismiss path.
 */
@Composable
internal fun MissionCompletedContent(
    modifier: Modifier,
    title: String,
    message: String,
    onConfirm: () -> Unit,
) {
    // Clipping comes before background, so the dialog color is painted inside the rounded corners;
    // with the order reversed, the color would fill square corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(spacing.large))
            .background(color = Bit24Theme.currentColorSystem.dialogBackground)
    ) {
        // Passing null for titleRes leaves the bar untitled, because the card's heading is the
        // congratulations text further down.
        PrizeDialogTopBar(titleRes = null, onCloseButtonClicked = onConfirm)

        // The padding sits on this inner column only, so it insets the content below the top bar
        // but not the bar itself.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing.xLarge)
                .padding(bottom = spacing.large),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            renderImage(
                resId = R.drawable.mission_done
            )

            Spacer(modifier = Modifier.height(spacing.medium))

            // The heading always comes from a string resource, so every completed mission shows
            // the same first line whatever title is passed in.
            stringResourceText(
                modifier = Modifier.fillMaxWidth(),
                resId = R.string.congratulations,
                textStyle = typography.headM,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(spacing.small))

            plainText(
                modifier = Modifier.fillMaxWidth(),
                text = title,
                textStyle = typography.bodyL,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(spacing.small))

            // The message uses a smaller style and the secondary text color, so it reads as
            // subordinate to the title above.
            plainText(
                modifier = Modifier.fillMaxWidth(),
                text = message,
                textStyle = typography.bodyM,
                textAlign = TextAlign.Center,
                textColor = Bit24Theme.currentColorSystem.textSecondary
            )

            Spacer(modifier = Modifier.height(spacing.medium))

            // The label is a fixed resource and the colors come from the theme's primary pair, so
            // callers can change only the click handler.
            Bit24ProNewButton(
                curveType = CurveType.Full,
                size = ButtonSize.Medium,
                type = ButtonType.Fill(bgColor = Bit24Theme.currentColorSystem.primary),
                textRes = R.string.understood,
                textColor = Bit24Theme.currentColorSystem.onPrimary,
                textStyle = typography.labelL,
                onClick = onConfirm
            )

            // This trailing gap is added on top of the column's bottom padding.
            Spacer(modifier = Modifier.height(spacing.medium))
        }
    }
}
