/*
 * Wraps a news entry in a clickable card with rounded corners, and a tap passes the entry to the
 * navigation callback.
 */
package com.cytario.pages.presentation.home.component

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import com.cytario.core.domain.model.HomeNews
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.currentProDimensions

@Composable
fun HomeNewsItem(notification: HomeNews, navigateToNewsDetails: (HomeNews) -> Unit) {
    ClickableItem(
        shape = RoundedCornerShape(currentProDimensions.cornerRadius),
        onItemClicked = { navigateToNewsDetails(notification) }
    ) {
        // The call returns a function, which is then applied to the card's content scope `this`.
        HomeNewsCardContent(
            notification,
            0
        )(this)
    }
}
