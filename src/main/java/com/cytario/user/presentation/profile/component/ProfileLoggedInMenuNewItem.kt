package com.cytario.user.presentation.profile.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import com.cytario.core.ui.component.ClickableItem
import com.cytario.security.presentation.components.ProClickableItemContent

/**
 * A profile menu entry that wraps the shared clickable item content. showNewBadge defaults to
 * false, so the badge appears only when the caller asks for it.
 */
@Composable
fun ProfileLoggedInMenuNewItem(
    @DrawableRes iconRes: Int,
    @StringRes textRes: Int,
    showNewBadge: Boolean = false,
    onClick: () -> Unit
) {
    ClickableItem(
        onClick = onClick
    ) {
        ProClickableItemContent(
            iconRes = iconRes,
            textRes = textRes,
            showNewBadge = showNewBadge
        )
    }
}
