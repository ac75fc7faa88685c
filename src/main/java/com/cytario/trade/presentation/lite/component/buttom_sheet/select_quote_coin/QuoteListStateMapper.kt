/*
 * Turns a successful quote-list load into a new sticky success state for the quote coin sheet.
 * Only the quote list of the view model's current UI model is replaced, so the selected base coin
 * symbol is kept.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.select_quote_coin

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.otc.domain.entity.QuotesMarketDetails
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

internal class QuoteListStateMapper(
    private val viewModel: SelectQuoteCoinBottomSheetViewModel
) : (DataResult.Success<*>) -> UiState<SelectQuoteCoinBottomSheetUiModel> {
    override fun invoke(result: DataResult.Success<*>): UiState<SelectQuoteCoinBottomSheetUiModel> {
        val uiModel = viewModel.currentUiState().uiModel

        // The payload must be QuotesMarketDetails or null, or the cast throws; a null payload or
        // quote list gives an empty list, and a null current model gives a success state with a
        // null model.
        val newUiModel = uiModel?.copy(
            quoteCoinList = (result.data as QuotesMarketDetails?)?.quotePairList?.toPersistentList()
                ?: persistentListOf()
        )

        return StickyState.Success(newUiModel)
    }
}
