package com.cytario.dual_investment.presentation.shared

import com.cytario.core.ui.viewmodel.UiModel

/**
 * Shared state for the polled APR list of the selected term and contract type.
 */
data class SharedAprsModel(
    val items: List<ArsItemResponseDto>,
    val selectedMarketPrice: String,
    val currentTermId: Int?,
    // items size exist inside model because API requires pageSize
    val itemsSize: Int,
    val currentContractTypeId: Int?,

) : UiModel
