/*
 * Immutable state for the detail sheet. The view model changes it only through copy, and a fresh
 * default means nothing loaded with the dialog closed.
 */
package com.cytario.orders.core.spotOrderDetailSheet

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.pro.orders.domain.entity.spotHistory.detail.SpotOrderDetail

data class SpotOrderDetailUiModel(
    val orderDetail: SpotOrderDetail? = null, val showCancelDialog: Boolean = false,
    val cancelButtonViewState: ViewState = ViewState.Content
) : UiModel
