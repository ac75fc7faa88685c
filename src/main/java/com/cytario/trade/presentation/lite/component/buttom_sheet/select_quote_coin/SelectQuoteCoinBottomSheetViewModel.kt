/*
 * Drives the quote coin selection sheet. On creation it reads the navigation route, records the
 * base coin symbol, and then either uses the quote list from the route or loads one through the
 * use case. Every action passes through handleAction, which either copies the sticky UI model or
 * emits a one-shot navigation state. Choosing a coin sends it back as a typed result, and closing
 * pops with no result.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.select_quote_coin

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.createNavTypeMap
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.otc.domain.entity.Coin
import com.cytario.services.lite.otc.domain.usecase.GetQuotesCoinListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.reflect.typeOf
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

@HiltViewModel
class SelectQuoteCoinBottomSheetViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getQuotesCoinListUseCase: GetQuotesCoinListUseCase
) : BaseViewModel<SelectQuoteCoinBottomSheetUiModel, UiState<SelectQuoteCoinBottomSheetUiModel>, SelectQuoteCoinBottomSheetUiActions>(
    initialState = StickyState.Success(
        SelectQuoteCoinBottomSheetUiModel(
            selectedBaseCoinSymbol = "", quoteCoinList = persistentListOf(),
        )
    )
) {

    init {
        // Builds the route from saved state with a type map made for its String and nullable
        // List<Coin> argument types.
        val route =
            savedStateHandle.toRoute<NavRoutes.Trade.SelectQuoteCoinBottomSheetRoute>(
                createNavTypeMap(
                    typeOf<String>(),
                    typeOf<List<Coin>?>()
                )
            )

        // The base coin symbol comes only from the route and is never fetched.
        sendAction(SelectQuoteCoinBottomSheetUiActions.SetSelectedBaseCoinSymbol(route.baseCoinSymbol))

        // A non-null route list, even an empty one, is used as given with no fetch; only a null
        // list sends GetQuoteCoinList.
        route.quoteCoinList?.let {
            sendAction(SelectQuoteCoinBottomSheetUiActions.SetQuoteCoinList(it.toPersistentList()))
        } ?: sendAction(SelectQuoteCoinBottomSheetUiActions.GetQuoteCoinList)

    }

    override fun handleAction(action: SelectQuoteCoinBottomSheetUiActions) {

        when (action) {
            SelectQuoteCoinBottomSheetUiActions.GetQuoteCoinList -> {
                // Loads quotes with the loading indicator shown; on success QuoteListStateMapper
                // builds the state from the current model, so the base symbol set earlier is kept.
                collectFlow(
                    getQuotesCoinListUseCase(),
                    action = action,
                    showLoading = true,
                    onSuccess = { setState(QuoteListStateMapper(this)(it)) }
                )

            }

            is SelectQuoteCoinBottomSheetUiActions.SetQuoteCoinList -> {
                // A null current model stays null after the copy, so updateUiModel then receives
                // null.
                val uiModel = currentUiState().uiModel
                updateUiModel(
                    uiModel?.copy(
                        quoteCoinList = action.quoteCoinList.toPersistentList(),
                    )
                )
            }

            is SelectQuoteCoinBottomSheetUiActions.SetSelectedBaseCoinSymbol -> {
                // Same copy pattern: only the symbol changes and the quote list is kept.
                val uiModel = currentUiState().uiModel
                updateUiModel(
                    uiModel?.copy(
                        selectedBaseCoinSymbol = action.symbol
                    )
                )
            }

            SelectQuoteCoinBottomSheetUiActions.CloseBottomSheet -> {
                // Plain pop, returning no result.
                sendLooseState(LooseState.PopUp(needRefresh = false))
            }

            is SelectQuoteCoinBottomSheetUiActions.OnSelectQuoteCoin -> {
                // The result type must match the type the receiving screen reads, here Coin.
                sendLooseState(
                    LooseState.NavigateResultBack<Coin>(
                        action.quoteCoin,
                        type = typeOf<Coin>()
                    )
                )
            }
        }
    }
}
