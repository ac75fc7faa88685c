/*
 * Fills a LazyListScope with the create-gift-card form as one fixed, ordered run of items, with
 * ContentSpacer items between the sections. Every section gets the same uiModel and viewModel.
 * Sections that open a picker get a lambda that launches expand() on the matching BottomSheetState
 * in the given scope. The caller owns the four sheet states, and the selection handlers close the
 * sheets again after a choice is made.
 */
package com.cytario.gift_card.presentation.create_gift_card

import androidx.compose.foundation.lazy.LazyListScope
import com.cytario.util.common.ThousandSeparatorTransformation
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun LazyListScope.CreateGiftCardScreenContent(
    uiModel: CreateGiftCardUiModel?,
    transformation: ThousandSeparatorTransformation,
    amountRegex: Regex,
    viewModel: CreateGiftCardViewModel,
    scope: CoroutineScope,
    designSheetState: BottomSheetState,
    cryptocurrencySheetState: BottomSheetState,
    dateSheetState: BottomSheetState,
    timeSheetState: BottomSheetState,
) {
    // A null uiModel adds no items at all, so the list stays empty until a model is available.
    if (uiModel != null) {
        item { CreateGiftCardHeaderComponent(uiModel = uiModel) }

        item { ContentSpacer(spacer = 12) }

        item {
            // The card-type callback is given designSheetState, so choosing the Custom type opens
            // the design sheet.
            CreateGiftCardAmountInput(
                uiModel = uiModel,
                transformation = transformation,
                amountRegex = amountRegex,
                viewModel = viewModel,
                onSelectCardType = cardTypeSelectionHandler(viewModel, designSheetState, scope),
            )
        }

        item { ContentSpacer(spacer = 12) }

        item {
            CreateGiftCardTypeSelector(
                uiModel = uiModel,
                viewModel = viewModel,
            )
        }

        item { ContentSpacer(spacer = 12) }

        item {
            CreateGiftCardAlerts(
                uiModel = uiModel,
                viewModel = viewModel,
            )
        }

        item { ContentSpacer(spacer = 8) }

        item { ContentSpacer(spacer = 8) }

        // Tapping the currency selector only opens the cryptocurrency sheet; the chosen coin comes
        // back to the view model through the sheet's own content.
        item {
            CreateGiftCardCurrencyTypeSelector(
                uiModel = uiModel,
                viewModel = viewModel,
                onClick = {
                    scope.launch {
                        // expand is called from a coroutine launched in scope, because the click
                        // lambda itself cannot suspend.
                        cryptocurrencySheetState.expand()
                    }
                },
            )
        }

        item { ContentSpacer(spacer = 8) }

        item {
            CreateGiftCardSelectedCurrencyComponent(
                uiModel = uiModel,
                viewModel = viewModel,
            )
        }

        item { ContentSpacer(spacer = 8) }

        item {
            CreateGiftCardAdditionalOptions(
                uiModel = uiModel,
                viewModel = viewModel,
            )
        }

        item { ContentSpacer(spacer = 8) }

        item {
            CreateGiftCardMessageInput(
                uiModel = uiModel,
                viewModel = viewModel,
            )
        }

        // The date and the time each open their own sheet, and this selector gets no viewModel, so
        // it only shows uiModel values and opens those sheets.
        item {
            CreateGiftCardFulfillTimeSelector(
                uiModel = uiModel,
                onClickDate = {
                    scope.launch {
                        dateSheetState.expand()
                    }
                },
                onClickTime = {
                    scope.launch {
                        timeSheetState.expand()
                    }
                },
            )
        }

        item { ContentSpacer(spacer = 12) }

        item {
            CreateGiftCardSubmitButton(
                uiModel = uiModel,
                viewModel = viewModel,
            )
        }

        // This 40-unit spacer is the last item and leaves room below the submit button.
        item { ContentSpacer(spacer = 40) }
    }
}
