/*
 * Fills the available space with a centered empty view. When the favorites category is selected,
 * it shows the star paper icon and the empty-favorites title; otherwise it shows the plain paper
 * icon and the no-item title. Padding, icon size, typography and title color all come from the
 * current theme, so the view follows theme changes.
 */
package com.cytario.price.presentation.prices

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.view.Bit24ProEmptyView
import ir.myter.bit24.R

@Composable
fun PricesEmptyState(uiModel: PricesScreenUiModel) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        val emptyIcon = if (uiModel.selectedFavoriteCategory) {
            R.drawable.ic_empty_paper_with_star
        } else {
            R.drawable.ic_empty_paper
        }
        // The icon size reuses the empty-view spacing dimension, which is the same value used for
        // the vertical padding below.
        val emptyIconSize = currentProDimensions.emptyViewSpacing
        val emptyTitle = if (uiModel.selectedFavoriteCategory) {
            R.string.emptyFavoritesTitle
        } else {
            R.string.noItemFound
        }
        val emptyTitleStyle = currentTypography.titleStyle
        val emptyTitleColor = Bit24Theme.currentColorSystem.titleColor
        Bit24ProEmptyView(
            modifier = Modifier.padding(
                horizontal = currentProDimensions.screenHorizontalPadding,
                vertical = currentProDimensions.emptyViewSpacing,
            ), iconRes = emptyIcon, iconSize = emptyIconSize, titleResId = emptyTitle,
            titleStyle = emptyTitleStyle, titleColor = emptyTitleColor,
        )
    }
}
