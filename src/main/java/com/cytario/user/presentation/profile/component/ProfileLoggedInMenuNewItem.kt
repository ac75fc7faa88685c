/*
 * Builds one row of the signed-in profile menu, wrapping an icon and its text in a full-width
 * ClickableItem that forwards taps to onClick. Spacing comes from the current dimension set, and
 * only the vertical padding changes with the row's position.
 */
package com.cytario.user.presentation.profile.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

/**
 * A profile menu entry: its icon and title in one clickable row. isLastItem marks the section's
 * last row, which keeps the bottom padding of the section.
 */
@Composable
fun ProfileLoggedInMenuNewItem(
    @DrawableRes icon: Int,
    @StringRes text: Int,
    isLastItem: Boolean = false,
    onClick: () -> Unit
) {
    ClickableItem(
        modifier = Modifier.fillMaxWidth(),
        onClick = onClick
    ) {
        // Vertical padding applies to both top and bottom, so a last item gets sectionSpacing
        // above as well as below its content, while every other item gets itemSpacing on each
        // side.
        Row(
            modifier = Modifier.fillMaxWidth().padding(
                horizontal = currentProDimensions().horizontalPadding,
                vertical = if (isLastItem) currentProDimensions().sectionSpacing else currentProDimensions().itemSpacing
            ),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is drawn at iconSize with the theme's primaryText passed as its tint.
            Bit24ProIcon(modifier = Modifier.size(currentProDimensions().iconSize), id = icon, tint = Bit24Theme.currentColorSystem().primaryText)
            stringResourceText(text = text)
        }
    }
}
