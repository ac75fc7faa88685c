package com.cytario.trade.presentation.lite.order_details

import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.otc.domain.entity.TradeDetails

/**
 * The receipt of one lite order: the trade's details as the server gives them by tracking code
 * (null until they have loaded).
 */
internal data class OrderDetailsScreenUiModel(
    val tradeDetails: TradeDetails?,
) : UiModel
