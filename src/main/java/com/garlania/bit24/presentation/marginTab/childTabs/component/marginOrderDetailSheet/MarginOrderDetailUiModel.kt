/*
 * Holds the sheet's screen state as one immutable value that is replaced by copy on every change.
 * The defaults mean no loaded order, no cancel dialog, an idle cancel button and a collapsed
 * limits sheet.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.component.marginOrderDetailSheet

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderDetail
import com.dokar.sheets.BottomSheetValue

data class MarginOrderDetailUiModel(
    val orderDetails: MarginOrderDetail? = null,
    val cancelButtonViewState: ViewState = ViewState.Content,
    val showCancelDialog: Boolean = false,
    val limitsSheetState: BottomSheetValue = BottomSheetValue.Collapsed,
) : UiModel
