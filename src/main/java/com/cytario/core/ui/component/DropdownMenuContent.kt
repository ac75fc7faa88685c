/*
 * Renders a single menu item whose content is picked by id: 0, 1, or any other value. Every item's
 * click first calls onDismissRequest and then sets the caller-owned showMenu flag to false, which
 * closes the menu. Items 1 and the fallback share the same styling: a rectangular menu background
 * and the secondary text color. Item 0 keeps the default background and colors.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.proDimensions

@Composable
fun ColumnScope.DropdownMenuContent(
    id: Int,
    onDismissRequest: () -> Unit,
    showMenu: MutableState<Boolean>
) {
    // Any id other than 0 or 1, negative values included, falls through to the last branch.
    when (id) {
        0 -> {
            // Only the height is fixed here; the background and item colors stay at their
            // defaults.
            DropdownMenuItem(
                text = { notificationsToolbarContent() },
                onClick = {
                    onDismissRequest()
                    showMenu.value = false
                },
                modifier = Modifier
                    .height(proDimensions.menuItemHeight),
            )
        }

        1 -> {
            // The default item colors are copied with only textColor replaced, so icon and
            // disabled colors stay at their defaults. RectangleShape keeps the background corners
            // square.
            DropdownMenuItem(
                text = { ticketItemMenuContent() },
                onClick = {
                    onDismissRequest()
                    showMenu.value = false
                },
                modifier = Modifier
                    .height(proDimensions.menuItemHeight)
                    .background(
                        color = Bit24Theme.currentColorSystem.menuBackground,
                        shape = RectangleShape
                    ),
                colors = MenuDefaults.itemColors().copy(
                    textColor = Bit24Theme.currentColorSystem.secondaryText
                ),
            )
        }

        else -> {
            // This branch is styled the same as branch 1; only the text content differs.
            DropdownMenuItem(
                text = { chatTitleRowMenuContent() },
                onClick = {
                    onDismissRequest()
                    showMenu.value = false
                },
                modifier = Modifier
                    .height(proDimensions.menuItemHeight)
                    .background(
                        color = Bit24Theme.currentColorSystem.menuBackground,
                        shape = RectangleShape
                    ),
                colors = MenuDefaults.itemColors().copy(
                    textColor = Bit24Theme.currentColorSystem.secondaryText
                ),
            )
        }
    }
}
