/*
 * Builds the two composable lambdas that a lazy news list plugs in: a header lambda that renders
 * the category chips and an item lambda that renders one news section. Both read state through
 * viewModel.currentState() on each composition and report taps only by dispatching NewsUiAction
 * values, so the view model owns selection and navigation. Category selection lives in
 * selectedCategoryId, where null stands for the "all news" choice. The header ignores its Int
 * argument and the item lambda ignores its index.
 */
package com.cytario.news.presentation.news

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimens
import com.cytario.news.presentation.component.CategoryItem
import com.cytario.news.presentation.component.NewsSectionItem
import com.cytario.services.news.domain.entity.NewsSection
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

// Sticky header: a scrollable row of the news categories followed by the "all news" entry
internal fun newsCategoriesHeader(viewModel: NewsViewModel): @Composable LazyItemScope.(Int) -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .background(Bit24Theme.colors.backgroundSecondary)
            .padding(vertical = dimens.paddingSmall)
            .padding(end = dimens.paddingMedium),
        horizontalArrangement = Arrangement.spacedBy(dimens.spacingSmall, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A chip is marked selected when its id equals selectedCategoryId, and a missing title
        // shows as "-". With no model or no category list, no category chips are drawn and only
        // the "all news" chip remains.
        viewModel.currentState().uiModel?.categoryList?.forEach { category ->
            CategoryItem(
                category.title.orPlaceholder("-"),
                viewModel.currentState().uiModel?.selectedCategoryId == category.id,
                { viewModel.dispatch(NewsUiAction.SetCategoryId(category.id)) },
            )
        }
        // Always drawn last, and selected when selectedCategoryId is null; that includes the case
        // where uiModel itself is null, because the safe call yields null.
        CategoryItem(
            stringResource(R.string.allNews),
            viewModel.currentState().uiModel?.selectedCategoryId == null,
            { viewModel.dispatch(NewsUiAction.SetCategoryId(null)) },
        )
    }
}

// Content of a single news section; a click opens the selected news
internal fun newsSectionItemContent(viewModel: NewsViewModel): @Composable (Int, NewsSection) -> Unit = { _, newsSection ->
    NewsSectionItem(newsSection) { viewModel.dispatch(NewsUiAction.NavigateToNewsDetailScreen(it)) }
}
