/*
 * Draws one of two sheet slots chosen by caseId and casts the captured value to what that case
 * needs: the view model for the toolbar, or a selection callback for the header list item. Callers
 * must pair each caseId with the matching captured type, or the cast throws a ClassCastException.
 * Each handler passed down is wrapped in remember, so recomposition keeps the same instance until
 * its key changes.
 */
package com.cytario.ticket.presentation.bottom_sheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.sheetToolbar
import com.cytario.core.ui.theme.currentColorSystem
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.otc.domain.entity.TicketOrder
import com.cytario.ticket.presentation.main.component.OrderItem
import ir.myter.bit24.R

/**
 * Composable slots of the ticket orders sheet: case 0 draws the sheet toolbar,
 * any other case draws the leading list item followed by a divider.
 */
class BottomSheetSlotLambda(val captured: Any?, val caseId: Int) {
    @Composable
    operator fun invoke(receiver: Any?) {
        when (caseId) {
            0 -> {
                // Case 0 needs captured to be the view model, and any other type fails here.
                val viewModel = captured as TicketOrdersListBottomSheetViewModel
                // The end icon's handler is remembered per view model, so recompositions hand the
                // toolbar the same object.
                sheetToolbar(
                    title = R.string.relatedToOrder,
                    subTitle = R.string.optional,
                    titleStyle = currentTypography().sheetTitle,
                    subTitleStyle = currentTypography().sheetSubtitle,
                    endIcon = remember(viewModel) { BottomSheetActionInvoker(viewModel, caseId = 2) }
                )
            }

            else -> {
                // The generic cast is unchecked at runtime, so a function with a different
                // parameter type passes here and fails only when it is called.
                val onSelect = captured as (TicketOrder) -> Unit
                // The item is drawn with no order, and its click wrapper is rebuilt only when
                // onSelect changes.
                OrderItem(
                    orderItem = null,
                    showArrow = true,
                    onSelect = remember(onSelect) { BottomSheetActionInvoker(onSelect, caseId = 0) }
                )
                // A full-width divider in the theme's divider color separates this item from the
                // rows below it.
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = currentColorSystem().divider
                )
            }
        }
    }
}
