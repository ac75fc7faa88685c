/*
 * Lists the actions the OTC orders tab sends to its view model through sendAction. Each case is a
 * data class or data object, so equal actions compare equal. A null symbol comes from an aborted
 * coin pick, and a null date from cancelling the range.
 */
package com.garlania.bit24.presentation.otcTab

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.lite.otc.domain.entity.OTCOrderStatus
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.services.lite.otc.domain.entity.Order

sealed interface OTCTabUiAction : UiAction {
    data class OnCoinSelected(val symbol: String?) : OTCTabUiAction

    data object OnRefresh : OTCTabUiAction

    data class OnFilterSelected(
        val orderStatus: OTCOrderStatus?,
        val orderType: OTCOrderType?
    ) : OTCTabUiAction

    data class OnDateSelected(
        val date: SelectedRange?
    ) : OTCTabUiAction

    data object OnDeclineFilters : OTCTabUiAction

    /**
     * Sent by the list when its last loaded row shows, to ask for the next page.
     */
    data object GetHistories : OTCTabUiAction

    data object ChooseBaseCoin : OTCTabUiAction

    data class OnOrderDetailsClicked(val order: Order) : OTCTabUiAction
}
