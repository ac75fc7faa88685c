/*
 * Builds the market chooser's screen content through one callable object whose constructor decides
 * which of three bodies it carries. The view-model variant fills a lazy list with a header item,
 * the sort row and then the paged pair rows, which are wired to the view model's paging and to the
 * selection callback. The header item builds the UI-model variant and calls its invoke1, which
 * animates the filter bar between its searching and non-searching forms. The text variant draws a
 * copy icon beside a single-line label.
 */
package com.cytario.price.presentation.market_chooser

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.addPagingItems
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.pro.markets.domain.entity.MarketListItem
import ir.myter.bit24.R

// Holds three different screen lambdas; the constructor used decides which one invoke runs.
class MarketChooserLambda private constructor(
    private val mode: Int,
    private val primary: Any?,
    private val secondary: Any?,
    private val color: Color,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Mode 0: primary holds the view model and secondary holds the selection callback.
     */
    constructor(viewModel: MarketChooserViewModel, color: Color, onSelected: Function1<*, *>) :
        this(0, viewModel, onSelected, color)

    /**
     * Mode 1: the view model goes into primary and the UI model into secondary, matching the casts
     * in invoke1.
     */
    constructor(model: MarketChooserUiModel, viewModel: MarketChooserViewModel, color: Color) :
        this(1, viewModel, model, color)

    /**
     * Mode 2: primary holds the label text and secondary holds its style.
     */
    constructor(text: String, style: TextStyle, color: Color) :
        this(2, text, style, color)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when(mode) {
            0 -> invoke0(p1,p2,p3)
            // Modes 1 and 2 are composable: their bodies are drawn by calling invoke1 and invoke2
            // from a composable (the list's header item calls invoke1).
            else -> Unit
        }
    }

    private fun invoke0(p1: Any?, p2: Any?, p3: Any?) {

        // These casts throw ClassCastException unless the object was built with the first
        // constructor and invoked with a list scope, an optional UI model and a snackbar host
        // state.
        val viewModel = primary as MarketChooserViewModel
        val onSelected = secondary as Function1<*, *>
        val listScope = p1 as LazyListScope
        // A null UI model adds no items at all, so the list stays empty until a model arrives.
        val uiModel = p2 as MarketChooserUiModel?
        val snackbarHostState = p3 as SnackbarHostState
        uiModel?.let { model ->
            listScope.item { MarketChooserLambda(model, viewModel, color).invoke1(this, null, null) }

            // The header item comes first, then this item, then the paging rows, so list order
            // follows the call order here.
            // The sort headers (their compiled item is lost).
            listScope.item { MarketChooserSortRow(model, viewModel) }

            // viewModel::onPage serves as the loader for further pages, and each paged row gets
            // the selection callback typed to take a MarketListItem.
            listScope.addPagingItems(
                pagingState = model.pagingState,
                callPagingApi = viewModel::onPage,
                content = { item, _ -> MarketChooserPairRow(viewModel, item, onSelected.pick()) },
                showDividers = false,
            )
        }
    }

    @Composable
    private fun invoke1(p1: Any?, p2: Any?, p3: Any?) {

        val model = secondary as MarketChooserUiModel
        val viewModel = primary as MarketChooserViewModel
        // This only checks the scope's type; the scope itself is not used afterwards.
        p1 as LazyItemScope
        // Each change of isSearching animates from one rendering of the filters to the other, and
        // the lambda receives the target value.
        AnimatedContent(
            targetState = model.isSearching,
            label = "proMarketChooser:isSearchingState",
        ) { isSearching -> MarketChooserFilters(model, viewModel, color, isSearching) }
    }

    @Composable
    private fun invoke2(p1: Any?, p2: Any?, p3: Any?) {

        val text = primary as String
        val style = secondary as TextStyle
        p1 as BoxScope
        // Centres the icon and the label both horizontally and vertically inside extra-small
        // padding.
        Row(
            modifier = Modifier
                .padding(currentProDimensions().spacingXSmall),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Bit24ProIcon(
                icon = R.drawable.ic_copy,
                tint = color
            )
            Spacer(
                modifier = Modifier.width(currentProDimensions().spaceSmall)
            )
            // Long text is cut to a single line that ends in an ellipsis.
            plainText(
                text = text,
                style = style,
                color = color,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/** The chooser's selection callback, which takes the picked market. */
@Suppress("UNCHECKED_CAST")
private fun Function1<*, *>.pick(): (MarketListItem) -> Unit = this as (MarketListItem) -> Unit
