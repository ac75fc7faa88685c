/*
 * Makes the birthday banner tappable by wrapping BirthdayBannerContent in a ClickableItem with the
 * banner background and square corners. A tap calls navigateToHistoryTab, and the caller's
 * modifier goes to the inner content rather than to the clickable wrapper.
 */
package com.cytario.club.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme

@Composable
fun ClubBirthdayBanner(
    modifier: Modifier = Modifier,
    score: String,
    navigateToHistoryTab: () -> Unit,
) {
    ClickableItem(
        background = Bit24Theme.currentColorSystem.bannerBackground,
        shape = RectangleShape,
        onClick = { navigateToHistoryTab() },
        content = {
            BirthdayBannerContent(
                modifier = modifier,
                score = score,
            )
        },
    )
}
