/*
 * State for the order sheet: the paged orders plus the current pick, which starts as null (no
 * order).
 */
package com.cytario.ticket.presentation.bottom_sheet

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.otc.domain.entity.TicketOrder

data class TicketOrdersListBottomSheetUiModel(
    val pagingState: PagingState<TicketOrder>,
    val selectedOrder: TicketOrder? = null,
) : UiModel
