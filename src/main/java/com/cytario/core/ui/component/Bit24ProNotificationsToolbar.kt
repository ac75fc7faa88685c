/*
 * Builds the notifications screen header. It has an overflow button that opens a one-entry
 * dropdown for clearing notifications, a "notifications" title, and a close button that calls
 * onBackClick. The menu's open state is a single remembered MutableState created here. The dot
 * button toggles it, dismissal clears it, and it is handed to MenuItem so that choosing the entry
 * also closes the menu. While isLoading is true, a loading indicator replaces the overflow button,
 * so the menu cannot be opened from the header until loading ends.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset

import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.theme.CurveType

import ir.myter.bit24.R

/**
 * Callers own only the loading flag and the two actions; the popup state lives and resets with
 * this composable's place in composition.
 */
@Composable
fun NotificationsToolbar(
    isLoading: Boolean,
    onBackClick: () -> Unit,
    onClearAllClick: () -> Unit
) {

    // Whether the overflow menu is shown
    val isPopupVisible = remember { mutableStateOf(false) }

    // The children are laid out in order: the overflow button or loader, the menu, then the title
    // group. SpaceBetween pushes the first and last to opposite ends.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions.toolbarHorizontalPadding, vertical = currentProDimensions.smallSpacing),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isLoading) {
            // Swapping the button for the loader does not reset isPopupVisible, so a menu already
            // open stays open while loading.
            Bit24ProNewLoading()
        } else {
            // The click toggles rather than sets, so a second tap on the button closes an open
            // menu.
            Bit24ProNewIconButton(
                iconResId = R.drawable.ic_dot_menu,
                iconButtonType = IconButtonType.Icon(),
                iconButtonSize = IconButtonSize.Custom(
                    currentProDimensions.buttonSize,
                    currentProDimensions.iconSize,
                    currentProDimensions.buttonSize
                ),
                curveType = CurveType.Full,
                backgroundColor = Color.Transparent,
                colorTint = Bit24Theme.currentColorSystem.iconTint,
                onClick = { isPopupVisible.value = !isPopupVisible.value }
            )
        }
        // This local theme affects only the dropdown. onSurface takes the app's surface colour,
        // and every shape size gets the same cornerRadius, so the menu is rounded the same
        // whichever shape slot it reads.
        MaterialTheme(
            colorScheme = MaterialTheme.colorScheme.copy(
                onSurface = Bit24Theme.currentColorSystem.surface
            ),
            shapes = MaterialTheme.shapes.copy(
                extraSmall = RoundedCornerShape(currentProDimensions.cornerRadius),
                small = RoundedCornerShape(currentProDimensions.cornerRadius),
                medium = RoundedCornerShape(currentProDimensions.cornerRadius),
                large = RoundedCornerShape(currentProDimensions.cornerRadius),
                extraLarge = RoundedCornerShape(currentProDimensions.cornerRadius)
            ),
            content = {
                DropdownMenu(
                    expanded = isPopupVisible.value,
                    offset = DpOffset(
                        x = -currentProDimensions.endPadding,
                        y = currentProDimensions.iconPadding
                    ),
                    onDismissRequest = { isPopupVisible.value = false }
                ) {
                    // The shared state is passed down so that the item can close the menu after
                    // running onClearAllClick.
                    MenuItem(
                        textResId = R.string.clear_notification,
                        iconRes = R.drawable.trash_icon_new,
                        onClickItem = onClearAllClick,
                        isPopupVisible = isPopupVisible
                    )
                }
            }
        )
        // The title group is kept in its own Row so that the text and close button stay together
        // at the far end.
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            plainText(
                text = stringResource(id = R.string.notifications),
                textStyle = currentTypography.title,
            )
            // Uses the same smallSpacing as the outer vertical padding, giving a consistent gap
            // between the title and the icon.
            Spacer(Modifier.size(currentProDimensions.smallSpacing))
            Bit24ProNewIconButton(
                colorTint = Bit24Theme.currentColorSystem.secondaryIconTint,
                curveType = CurveType.Full,
                iconResId = R.drawable.close_icon_new,
                iconButtonSize = IconButtonSize.Small,
                iconButtonType = IconButtonType.Icon(),
                onClick = onBackClick

            )

        }

    }
}

/**
 * Receives the caller's open-state object rather than a close callback and writes false to it
 * after every click.
 */
@Composable
fun MenuItem(
    textResId: Int,
    iconRes: Int,
    onClickItem :() -> Unit,
    isPopupVisible: MutableState<Boolean>
) {
    // The click runs onClickItem first and then hides the menu, so the action runs before the menu
    // begins to close.
    DropdownMenuItem(
        text = {
            Row {
                plainText(
                    text = stringResource(id = textResId),
                    textStyle = currentTypography.label,
                    textColor = Bit24Theme.currentColorSystem.iconTint,
                )
                Spacer(Modifier.size(currentProDimensions.smallSpacing))
                // Disabled with an empty handler, so the icon only decorates the row and carries
                // no action of its own; only the menu item's click does anything.
                Bit24ProNewIconButton(
                    colorTint = Bit24Theme.currentColorSystem.iconTint,
                    curveType = CurveType.Custom(currentProDimensions.iconPadding),
                    iconButtonSize = IconButtonSize.Small,
                    iconButtonType = IconButtonType.Icon(),
                    iconResId = iconRes,
                    enabled = false,
                    onClick = {}
                )
            }
        },
        onClick = { onClickItem(); isPopupVisible.value = false},
    )
}
