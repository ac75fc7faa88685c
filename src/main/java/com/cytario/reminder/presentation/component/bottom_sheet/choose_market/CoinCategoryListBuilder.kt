/*
 * Fills a lazy list with the category row: two fixed leading chips followed by one entry per coin
 * category in the model. Every item receives the same focus manager, action callback, coroutine
 * scope and list state, so a click in any entry acts on the same list.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.choose_market

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusManager
import com.cytario.core.ui.viewmodel.UiAction
import kotlinx.coroutines.CoroutineScope

class CoinCategoryListBuilder(
    val model: ChooseMarketBottomSheetUiModel,
    val focusManager: FocusManager,
    val onAction: (UiAction) -> Unit,
    val scope: CoroutineScope,
    val listState: LazyListState
) : (LazyListScope) -> Unit {

    override fun invoke(
        it: LazyListScope
    ) {
        // This argument order selects the mode-0 constructor; the next item reorders the same
        // arguments to select mode 1.
        it.item {
            ChooseMarketItemContent(
                focusManager,
                onAction,
                scope,
                listState,
                model
            ).run { Content() }
        }
        it.item {
            ChooseMarketItemContent(
                model,
                focusManager,
                onAction,
                scope,
                listState
            ).run { Content() }
        }
        // key is null, so the lazy list keys categories by position. An empty coinCategories adds
        // nothing after the two chips.
        it.items(
            count = model.coinCategories.size,
            key = null,
            contentType = CoinCategoryContentType(model.coinCategories),
            itemContent = CoinCategoryItem(
                model.coinCategories,
                focusManager,
                onAction,
                scope,
                listState,
                model
            )
        )
    }
}
