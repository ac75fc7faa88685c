/*
 * Builds a bottom sheet that asks the user to get ready for a video capture. It has a header row
 * with a close icon and a title, two bulleted instruction lines drawn by InstructionTitle, and a
 * full-width ready button. The sheet keeps no state of its own, and both the close icon and the
 * ready button report back only through the onCaptureVideo callback.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_face.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * Lays out one instruction as a row. The wrapped text takes all space left over by its weight, and
 * a small round bullet follows it at the row's end. The modifier parameter is applied to the
 * bullet Box, not to the Row, so a caller's modifier changes only the dot.
 */
@Composable
fun InstructionTitle(
    textId: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = currentProDimensions.screenPadding,
                vertical = currentProDimensions.itemSpacing
            ),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
        verticalAlignment = Alignment.Top,
    ) {
        stringResourceText(
            modifier = Modifier.weight(1f),
            textId = textId,
            style = currentTypography.body,
        )

        // Modifier order shapes the dot. The top padding sits outside the fixed iconSize box, then
        // the inner smallPadding shrinks the area that clip and background paint. With an iconSize
        // of 24.dp and a smallPadding of 8.dp, the visible circle is 8.dp across. Together with
        // Alignment.Top, the top padding places the dot beside the first text line.
        Box(
            modifier = modifier
                .padding(top = currentProDimensions.bulletTopPadding)
                .size(currentProDimensions.iconSize)
                .padding(currentProDimensions.smallPadding)
                .clip(CircleShape)
                .background(
                    Bit24Theme.currentColorSystem.bulletBackground,
                    RectangleShape
                )
        )
    }
}

@Composable
fun VideoInstructionsSheet(
    onCaptureVideo: () -> Unit,
) {
    // A scrim-coloured layer holds the sheet content against its bottom center.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Bit24Theme.currentColorSystem.scrim,
                RectangleShape
            )
            // Consumes touches so they don't reach the content behind the sheet
            .clickable { },
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Clip comes before background, so the surface colour follows the rounded top corners;
        // swapping the two would paint square corners under the clip.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        topStart = currentProDimensions.iconSize,
                        topEnd = currentProDimensions.iconSize,
                    )
                )
                .background(
                    Bit24Theme.currentColorSystem.surface,
                    RectangleShape
                ),
            verticalArrangement = Arrangement.Bottom,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Box(
                    modifier = Modifier.padding(currentProDimensions.smallPadding),
                    contentAlignment = Alignment.Center,
                ) {
                    // The close icon calls onCaptureVideo, the same callback as the ready button
                    // below, so the caller receives no separate dismiss event.
                    IconButton(
                        modifier = Modifier.padding(currentProDimensions.iconButtonPadding),
                        onClick = onCaptureVideo,
                        iconButtonType = IconButtonType.Icon(),
                        iconId = R.drawable.close_icon_new,
                        iconButtonSize = IconButtonSize.Custom(
                            width = currentProDimensions.iconSize,
                            height = currentProDimensions.iconButtonHeight,
                            iconSize = currentProDimensions.iconSize,
                        ),
                        curveType = CurveType.Full,
                        containerColor = Bit24Theme.currentColorSystem.surface,
                    )
                }

                stringResourceText(
                    modifier = Modifier
                        .padding(
                            horizontal = currentProDimensions.screenPadding,
                            vertical = currentProDimensions.verticalSpacing
                        )
                        .weight(1f),
                    textId = R.string.recordVideo,
                    style = currentTypography.title,
                )
            }

            // Each call adds one bulleted instruction line; adding more instructions means adding
            // further calls with their string ids.
            InstructionTitle(textId = R.string.videoInstruction1)
            InstructionTitle(textId = R.string.videoInstruction2)

            Spacer(modifier = Modifier.height(currentProDimensions.iconSize))

            // The main action button spans the sheet width with screenPadding on both sides and
            // triggers onCaptureVideo.
            ProNewButton(
                modifier = Modifier.fillMaxWidth(),
                size = ButtonSize.Medium,
                buttonType = ButtonType.Fill(containerColor = Bit24Theme.currentColorSystem.buttonPrimary),
                textStyle = currentTypography.button,
                textId = R.string.iAmReady,
                horizontalPadding = currentProDimensions.screenPadding,
                onClick = onCaptureVideo,
            )

            // The bottom spacer keeps the button off the sheet's lower edge.
            Spacer(modifier = Modifier.height(currentProDimensions.screenPadding))
        }
    }
}
