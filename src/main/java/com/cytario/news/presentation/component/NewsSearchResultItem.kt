/*
 * Shows one news search result as a clickable card with rounded corners, reusing the home news
 * card content.
 */
package com.cytario.news.presentation.component

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import com.cytario.core.domain.model.HomeNews
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.pages.presentation.home.component.HomeNewsCardContent

@Composable
fun NewsSearchResultItem(
    searchItem: HomeNews,
    onClick: () -> Unit
) {
    ClickableItem(
        shape = RoundedCornerShape(currentProDimensions().iconContainerSize),
        content = {
            HomeNewsCardContent(searchItem, 2)(this)
        },
        onClick = onClick
    )
}
