/*
 * Builds the action list of a market sheet and the decoration for a trade amount field.
 * TakerFieldContent walks the fixed list in SpotTradeConstants.marketTakerItems, hides whichever
 * favorites entry does not fit the current favorite state, picks a ViewState per item from the
 * sheet model, and gives each shown item a remembered click handler tied to the sheet view model.
 * TakerFieldDecorationBox wraps the given inner text field in Material 3 decoration, overriding
 * the container and indicator colors, and chooses prefix, placeholder and suffix by whether the
 * input is numeric.
 */
package com.cytario.spot_trade.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.spot_trade.constants.SpotTradeConstants
import com.cytario.spot_trade.core.MarketTakerItemType
import com.cytario.spot_trade.makerTakerSheet.MarketTakerItem
import com.cytario.spot_trade.makerTakerSheet.MarketTakerItemClickHandler
import com.cytario.spot_trade.makerTakerSheet.MarketTakerSheetUiModel
import com.cytario.spot_trade.makerTakerSheet.MarketTakerSheetViewModel
import com.cytario.util.common.ThousandSeparatorTransformation

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.TakerFieldContent(
    marketTakerSheetUiModel: MarketTakerSheetUiModel?,
    onMarketTakerItemClick: (shouldNavigateToMarketDetail: Boolean) -> Unit,
    onRemoveFromFavorites: () -> Unit,
    onAddToFavorites: () -> Unit,
    onNavigateToReminder: () -> Unit,
    isLoggedIn: Boolean,
    onDismiss: () -> Unit,
    marketTakerSheetViewModel: MarketTakerSheetViewModel
) {

    // Items appear in the list's own order, and every call starts from the same candidates.
    val marketTakerItems = SpotTradeConstants.marketTakerItems
    marketTakerItems.forEach { marketTakerItem ->

        val isRemoveItem = marketTakerItem.type == MarketTakerItemType.RemoveFromFavorites &&
                (marketTakerSheetUiModel == null || !marketTakerSheetUiModel.isFavorite)
        val isMarketDetail = marketTakerItem.type == MarketTakerItemType.AddToFavorites &&
                marketTakerSheetUiModel?.isFavorite == true

        // This branch renders nothing and invokes no callback during composition.
        when {
            // A favorites item that does not match the current favorite state is not shown.
            isRemoveItem || isMarketDetail -> Unit

            else -> {
                // Both favorites types share addToFavoriteViewState, and the reminder type uses
                // addReminderViewState. Any other type, or a null model, falls back to
                // ViewState.Content through the elvis below.
                val viewState =
                    when (marketTakerItem.type) {
                        is MarketTakerItemType.AddToFavorites, is MarketTakerItemType.RemoveFromFavorites -> {
                            marketTakerSheetUiModel?.addToFavoriteViewState
                        }

                        is MarketTakerItemType.CreateReminder -> {
                            marketTakerSheetUiModel?.addReminderViewState
                        }

                        else -> null
                    }
                // The handler is remembered per item and built again only when one of the listed
                // keys changes, so a recomposition with the same inputs reuses the same instance.
                MarketTakerItem(
                    modifier = Modifier,
                    model = marketTakerItem,
                    state = viewState ?: ViewState.Content,
                    onTypeSelected = remember(
                        marketTakerItem,
                        onRemoveFromFavorites,
                        onAddToFavorites,
                        onNavigateToReminder,
                        isLoggedIn,
                        onDismiss,
                        marketTakerSheetViewModel
                    ) {
                        // Mended to the handler's parameters: the sheet closes before an action runs,
                        // except a signed-in user's favorite and reminder, which the sheet shows.
                        MarketTakerItemClickHandler(
                            item = marketTakerItem,
                            onBotsClick = onDismiss,
                            onDepositClick = onDismiss,
                            onGuideClick = {},
                            isFavoritesLocked = isLoggedIn,
                            onVideoClick = {},
                            viewModel = marketTakerSheetViewModel
                        )
                    }
                )
            }
        }
    }
}


@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TakerFieldDecorationBox(
    value: String,
    innerTextField: @Composable () -> Unit,
    enabled: MutableState<Boolean>,
    visualTransformation: ThousandSeparatorTransformation,
    interactionSource: MutableInteractionSource,
    label: String,
    hint: String,
    type: String,
    isUserInputNumber: Boolean
) {

    // These theme dimensions replace the decoration box's default content padding.
    val contentPadding = PaddingValues(
        horizontal = currentProDimensions.horizontalSpacing,
        vertical = currentProDimensions.verticalSpacing
    )
    // The corner radius reuses the itemPadding dimension.
    val shape = RoundedCornerShape(size = currentProDimensions.itemPadding)

    // Reading enabled.value here means a change to that state recomposes the box. The label slot
    // is always null: the label text appears as a suffix only when isUserInputNumber is false, and
    // the hint placeholder only when it is true. For example, true shows the type prefix plus the
    // hint, and false shows the type prefix plus the label suffix. All container and indicator
    // colors are Color.Unspecified instead of the Material defaults.
    TextFieldDefaults.DecorationBox(
        value = value,
        innerTextField = innerTextField,
        enabled = enabled.value,
        singleLine = true,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        label = null,
        placeholder = if (isUserInputNumber) {
            { plainText(text = hint) }
        } else null,
        leadingIcon = null,
        trailingIcon = null,
        prefix = { plainText(text = type) },
        suffix = if (isUserInputNumber) null else {
            { plainText(text = label) }
        },
        shape = shape,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.Unspecified,
            unfocusedContainerColor = Color.Unspecified,
            disabledContainerColor = Color.Unspecified,
            errorContainerColor = Color.Unspecified,
            focusedIndicatorColor = Color.Unspecified,
            unfocusedIndicatorColor = Color.Unspecified,
            disabledIndicatorColor = Color.Unspecified,
            errorIndicatorColor = Color.Unspecified
        ),
        contentPadding = contentPadding,
    )
}
