/*
 * Adds list content to a LazyList in one of two layouts, chosen by a variant number. Each public
 * constructor packs its arguments, together with that number, into shared untyped slots. invoke
 * then casts the slots back according to the variant, so the slot order in each constructor must
 * match the casts in invoke. Variant 0 may add a history header and then passes the paging state
 * to Bit24ProPagingList. Variant 1 adds two fixed leading items followed by one item per category.
 * The object is itself a LazyListScope function, so it can be passed directly wherever list
 * content is expected.
 */
package com.cytario.core.presentation.coins

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.cytario.club.presentation.tab.award.AwardTabNavigationHandler
import com.cytario.core.ui.component.Bit24ProPagingList
import com.cytario.price.presentation.component.CategoryItemContent
import com.cytario.price.presentation.component.CategoryItemContentType
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.CoroutineScope
import app.compose.lambdas.ComposeLambdaBlock

/**
 * Lazy list content: variant 0 fills the coins sheet column, variant 1 fills the coin category row.
 */
class LiteCoinsSheetLazyContent private constructor(
    private val variant: Int,
    private val source: Any?,
    private val showFirst: Boolean,
    private val model: Any?,
    private val content: Any?,
    private val anchor: Any?,
    private val showSecond: Boolean,
    private val callback: Function1<*, *>,
    private val extra: Any?,
) : (LazyListScope) -> Unit {

    /**
     * Variant 1 slot mapping: categories to source, showAll to showFirst, onAllClick to model,
     * coroutineScope to content, listState to anchor, showFavorites to showSecond, onCategoryClick
     * to callback, and selectedIndex to extra.
     */
    constructor(
        listState: LazyListState,
        selectedIndex: Int?,
        onAllClick: () -> Unit,
        onCategoryClick: Function1<*, *>,
        categories: PersistentList<*>,
        coroutineScope: CoroutineScope,
        showAll: Boolean,
        showFavorites: Boolean,
    ) : this(
        1,
        categories,
        showAll,
        onAllClick,
        coroutineScope,
        listState,
        showFavorites,
        onCategoryClick,
        selectedIndex,
    )

    /**
     * Variant 0 slot mapping: category to source, showHistory to showFirst, uiModel to model,
     * handler to content, onSelect to anchor, showTopSpace to showSecond, onItemClick to callback,
     * and onPagingItemClick to extra.
     */
    constructor(
        category: LiteCoinSheetType,
        showHistory: Boolean,
        uiModel: LiteCoinsSheetUiModel,
        handler: @Composable LazyItemScope.(Any?) -> Unit,
        onSelect: String,
        onItemClick: Function1<*, *>,
        onPagingItemClick: Function1<*, *>,
        showTopSpace: Boolean,
    ) : this(
        0,
        category,
        showHistory,
        uiModel,
        handler,
        onSelect,
        showTopSpace,
        onItemClick,
        onPagingItemClick,
    )

    /**
     * The casts cannot be checked at runtime for function types. Because the full constructor is
     * private, each variant only ever arrives with the slot types its own public constructor
     * stored.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        when (variant) {
            0 -> {
                val category = source as LiteCoinSheetType
                val uiModel = model as LiteCoinsSheetUiModel
                val handler = content as @Composable LazyItemScope.(Any?) -> Unit
                val onSelect = anchor as String
                val onPagingItemClick = extra as Function1<*, *>
                // The header item is added only when the category is History and showHistory is
                // true. It receives the onSelect string and onItemClick.
                if (category is LiteCoinSheetType.History && showFirst) {
                    scope.item(content = CoinListRenderer(0, onSelect, callback))
                }
                // The handler is passed as onError, onPagingItemClick is passed inside the retry
                // handler, and showTopSpace is passed through CoinRowDecoration. loadingContent is
                // empty, so this call adds nothing extra while loading.
                com.cytario.core.ui.component.Bit24ProPagingList(
                    state = uiModel.pagingState,
                    onRetry = AwardTabNavigationHandler(18, onPagingItemClick),
                    onError = handler,
                    itemContentDensity = CoinRowDecoration(showSecond, 0),
                    loadingContent = {},
                )
            }

            else -> {
                val categories = source as PersistentList<*>
                val onAllClick = model as () -> Unit
                val coroutineScope = content as CoroutineScope
                val listState = anchor as LazyListState
                // The slot can hold null because selectedIndex is nullable, and casting to Int?
                // keeps that null.
                val selectedIndex = extra as Int?
                scope.item(content = ComposeLambdaBlock(showFirst, onAllClick, coroutineScope, listState, 8))
                scope.item(content = ComposeLambdaBlock(showSecond, callback, coroutineScope, listState, 9))
                // With key set to null, items are keyed by position, so reordering the categories
                // reuses item state by index. The content type for each item is worked out from
                // the categories list.
                scope.items(
                    count = categories.size,
                    key = null,
                    contentType = CategoryItemContentType(categories),
                    itemContent = CategoryItemContent(
                        categories,
                        selectedIndex,
                        callback,
                        coroutineScope,
                        listState,
                    ),
                )
            }
        }
    }
}
