/*
 * Serializable carrier for the order picked in the sheet, where null means no order.
 */
package com.cytario.ticket.presentation.bottom_sheet

import com.cytario.services.lite.otc.domain.entity.TicketOrder
import kotlinx.serialization.Serializable

@Serializable
data class TicketOrdersBottomSheetResult(val ticketOrder : TicketOrder?)
