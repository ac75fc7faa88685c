/*
 * Builds composable content lambdas for two pop-ups: a balloon showing one market's details that
 * opens the chart when clicked, and a category list that highlights the current choice and reports
 * taps. Both functions return lambdas instead of composing directly, so the caller decides where
 * the content is placed, and each lambda keeps the arguments it was built with.
 */
package com.cytario.spot_trade.presentation.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimensions
import com.cytario.pro.markets.domain.entity.MarketDetails
import com.cytario.services.pro.trade.domain.entity.SpotTradeCategoryType
import com.cytario.spot_trade.components.MarketDetailsItemContent
import com.skydoves.balloon.compose.BalloonWindow

internal fun marketDetailsBalloonContent(
    onBalloonWindow: (BalloonWindow) -> Unit,
    onNavigateToChart: () -> Unit,
    marketDetails: MarketDetails,
): @Composable (BalloonWindow) -> Unit = { window ->
    // Hands the balloon window to the caller once the content is composed.
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once each time the content enters composition, not on every
        // recomposition, so the caller gets the window a single time per entry.
        onBalloonWindow(window)
    }
    ClickableItem(
        onClick = onNavigateToChart,
        content = {
            MarketDetailsItemContent(
                marketDetails = marketDetails,
            )
        },
    )
}

/**
 * The selection is captured when the lambda is built, so a new selectedCategory needs a new lambda
 * before the highlight can move.
 */
internal fun categorySheetContent(
    categories: List<SpotTradeCategoryType>,
    selectedCategory: SpotTradeCategoryType,
    onCategoryChange: (SpotTradeCategoryType) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    categories.forEach { category ->
        val isSelected: Boolean = category == selectedCategory
        // Rows are matched to selectedCategory by equality: if it matches no entry, no row is
        // highlighted, and duplicate entries are all highlighted.
        ClickableItem(
            color = if (isSelected) Bit24Theme.colors.selectedItemBackground else Bit24Theme.colors.itemBackground,
            shape = RectangleShape,
            onClick = {
                onCategoryChange(category)
            },
            content = {
                CategoryLabel(
                    category = category,
                )
            },
        )
    }
    Spacer(
        modifier = Modifier
            .height(dimensions.sheetBottomSpace),
    )
}
