/*
 * Draws the ticket chat header: a top row with an optional overflow menu button, then a group
 * holding the title, a short divider and a back button, followed by a full-width caption with the
 * last chat date. The menu button appears only for tickets that are not closed. It toggles a
 * locally remembered flag that opens a dropdown with a single item. Choosing that item closes the
 * menu and then calls onCloseTicketClicked. While isLoading is true, a one-line sample string from
 * resources takes the place of the real title.
 */
package com.cytario.ticket.presentation.chat.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset

import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.ext.withInspector
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

/**
 * closeTicketButtonViewState is shown on the menu button itself, so that button carries any
 * progress state of a close request. The modifier parameter is applied to the inner title group,
 * not to the whole header.
 */
@Composable
fun ChatTitleRow(
    modifier: Modifier = Modifier,
    title: String,
    isLoading: Boolean,
    closeTicketButtonViewState: ViewState,
    lastChatDate: String,
    closed: Boolean,
    onCloseTicketClicked: () -> Unit,
    onBackClicked: () -> Unit,
) {
    // Holds the dropdown's open state. Because it uses remember rather than rememberSaveable, it
    // survives recomposition but resets when the composable leaves the composition or the activity
    // is recreated.
    val contextMenuState = remember { mutableStateOf(false) }

    // Stacks the header row above the date caption. It uses a bare Modifier, so caller sizing does
    // not reach this outer container.
    Column(modifier = Modifier) {
        // The surface background is drawn before the padding, so the color fills the padded area
        // too. SpaceBetween pushes the row's children toward opposite ends.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Bit24Theme.currentColorSystem.surface,
                    shape = RectangleShape,
                )
                .padding(
                    horizontal = currentProDimensions.horizontalPadding,
                    vertical = currentProDimensions.verticalPadding,
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Closed tickets get no menu button, which removes the only way to open the menu. A
            // close can therefore not be requested again from this header.
            if (!closed)
                // Tapping flips contextMenuState. Because this button also receives
                // closeTicketButtonViewState, a close request in progress shows on the same button
                // that started it, drawn in the secondary icon color.
                IconButton(
                    buttonType = IconButtonType.Icon(),
                    iconRes = R.drawable.ic_dot_menu,
                    buttonSize = IconButtonSize.Custom(currentProDimensions.iconBoxSize, 0.dp, currentProDimensions.iconSize),
                    curveType = CurveType.Full,
                    bgColor = Color.Unspecified,
                    contentColor = Bit24Theme.currentColorSystem.iconPrimary,
                    viewState = closeTicketButtonViewState,
                    loadingColor = Bit24Theme.currentColorSystem.iconSecondary,
                    onClick = { contextMenuState.value = !contextMenuState.value },
                )
            // Always composed, but shown only while contextMenuState is true. onDismissRequest
            // flips the flag, and since it fires while the menu is open, this sets the flag back
            // to false. The popup is offset from its anchor by medium horizontal and tiny vertical
            // spacing. The single item clears the flag before calling onCloseTicketClicked, so the
            // menu is already closing when the caller starts the request.
            DropdownMenu(
                expanded = contextMenuState.value,
                onDismissRequest = { contextMenuState.value = !contextMenuState.value },
                offset = DpOffset(
                    x = currentProDimensions.spacingMedium,
                    y = currentProDimensions.spacingTiny,
                ),
                shape = RoundedCornerShape(currentProDimensions.cornerRadius),
                border = BorderStroke(
                    width = currentProDimensions.strokeWidth,
                    color = Bit24Theme.currentColorSystem.outline,
                ),
                containerColor = Bit24Theme.currentColorSystem.surfaceElevated,
                content = {
                    DropdownMenuItem(
                        text = {
                            plainText(
                                text = "",
                                style = currentTypography.caption,
                                color = Bit24Theme.currentColorSystem.textPrimary,
                            )
                        },
                        onClick = {
                            contextMenuState.value = false
                            onCloseTicketClicked()
                        },
                    )
                },
            )
            // Groups the title, divider and back button. It takes the caller's modifier, so any
            // size given to ChatTitleRow constrains this group rather than the header.
            Row(
                modifier = modifier,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // During loading the real title is never shown. The sample string stands in,
                // clipped to small rounded corners and with the inspector modifier applied.
                if (isLoading) {
                    plainText(
                        modifier = Modifier
                            .clip(RoundedCornerShape(currentProDimensions.cornerRadiusSmall))
                            .withInspector()
                            .weight(1.0f),
                        text = stringResource(R.string.sampleText),
                        style = currentTypography.title,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                } else {
                    // weight(1f) gives the title whatever room the spacers, divider and back
                    // button leave. A long title ellipsizes on one line instead of pushing the
                    // back button out of the row.
                    plainText(
                        modifier = Modifier
                            .weight(1.0f),
                        text = title,
                        style = currentTypography.title,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                Spacer(
                    modifier = Modifier.width(currentProDimensions.spacingMedium),
                )
                // Sized by the theme's divider height and stroke width and drawn in the secondary
                // divider color, it separates the title from the back button, with a medium spacer
                // on each side.
                HorizontalDivider(
                    modifier = Modifier
                        .height(currentProDimensions.dividerHeight)
                        .width(currentProDimensions.strokeWidth),
                    color = Bit24Theme.currentColorSystem.dividerSecondary,
                )
                Spacer(
                    modifier = Modifier.width(currentProDimensions.spacingMedium),
                )
                // The back button takes no viewState, so it stays usable while the title loads or
                // a close request runs.
                IconButton(
                    buttonType = IconButtonType.Icon(),
                    iconRes = R.drawable.back,
                    buttonSize = IconButtonSize.Custom(currentProDimensions.iconBoxSize, 0.dp, currentProDimensions.iconSize),
                    curveType = CurveType.Full,
                    bgColor = Color.Unspecified,
                    contentColor = Bit24Theme.currentColorSystem.iconPrimary,
                    onClick = onBackClicked,
                )
            }
        }
        // Last chat date
        plainText(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Bit24Theme.currentColorSystem.surfaceVariant,
                    shape = RectangleShape,
                ),
            text = lastChatDate,
            style = currentTypography.caption,
            color = Bit24Theme.currentColorSystem.textSecondary,
            textAlign = TextAlign.Center,
        )
    }
}
