/*
 * Builds the callbacks that the create-gift-card pickers call when the user makes a choice, and
 * each callback forwards that choice to CreateGiftCardViewModel.onAction as a
 * CreateGiftCardUiAction. The design, cryptocurrency, date and time handlers launch a coroutine in
 * the given scope, close their bottom sheet and then dispatch. The card-type handler works the
 * other way round: it dispatches at once and opens a sheet only for the Custom type.
 */
package com.cytario.gift_card.presentation.create_gift_card

import com.aminography.primecalendar.persian.PersianCalendar
import com.cytario.gift_card.presentation.create_gift_card.model.GiftCardType
import com.cytario.services.club.domain.giftcard.entity.GiftCardDesign
import com.cytario.services.club.domain.giftcard.entity.GiftCryptocurrency
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun designSelectionHandler(
    viewModel: CreateGiftCardViewModel,
    sheetState: BottomSheetState,
    scope: CoroutineScope,
): (GiftCardDesign) -> Unit =
    { giftCardDesign ->
        scope.launch {
            // Both steps run in the same coroutine, so the action is sent only once collapse has
            // returned.
            sheetState.collapse()
            viewModel.onAction(
                CreateGiftCardUiAction.OnSelectedCommonDesign(
                    giftCardDesign,
                ),
            )
        }
    }

internal fun cryptocurrencySelectionHandler(
    viewModel: CreateGiftCardViewModel,
    sheetState: BottomSheetState,
    scope: CoroutineScope,
): (GiftCryptocurrency) -> Unit =
    { cryptocurrency ->
        scope.launch {
            sheetState.collapse()
            viewModel.onAction(
                CreateGiftCardUiAction.OnSelectedCryptocurrency(
                    cryptocurrency,
                ),
            )
        }
    }

/**
 * The chosen PersianCalendar is passed on as it is, with no conversion.
 */
internal fun dateSelectionHandler(
    viewModel: CreateGiftCardViewModel,
    sheetState: BottomSheetState,
    scope: CoroutineScope,
): (PersianCalendar) -> Unit =
    { persianCalendar ->
        scope.launch {
            sheetState.collapse()
            viewModel.onAction(
                CreateGiftCardUiAction.OnSelectedDate(
                    persianCalendar,
                ),
            )
        }
    }

/**
 * This handler follows the same collapse-then-dispatch order as the handlers above it.
 */
internal fun timeSelectionHandler(
    viewModel: CreateGiftCardViewModel,
    sheetState: BottomSheetState,
    scope: CoroutineScope,
): (SelectedTime) -> Unit =
    { time ->
        scope.launch {
            sheetState.collapse()
            viewModel.onAction(CreateGiftCardUiAction.OnSelectedTime(time))
        }
    }

/**
 * Unlike the other handlers, the action is sent synchronously on the caller's thread, before any
 * sheet change happens.
 */
internal fun cardTypeSelectionHandler(
    viewModel: CreateGiftCardViewModel,
    sheetState: BottomSheetState,
    scope: CoroutineScope,
): (GiftCardType) -> Unit =
    { type ->
        viewModel.onAction(CreateGiftCardUiAction.OnSelectedCardType(type))
        if (type == GiftCardType.Custom) {
            // Only GiftCardType.Custom opens the sheet; any other type just records the selection
            // and leaves the sheet as it is.
            scope.launch {
                sheetState.expand()
            }
        }
    }
