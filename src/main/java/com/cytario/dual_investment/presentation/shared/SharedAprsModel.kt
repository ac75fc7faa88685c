package com.cytario.dual_investment.presentation.shared

import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.dual_investment.domain.entity.Apr

/**
 * Shared state for the polled APR list of the selected term and contract type.
 */
data class SharedAprsModel(
    val items: List<Apr>,
    val selectedMarketPrice: String,
    val currentTermId: Int?,
    // items size exist inside model because API requires pageSize
    val itemsSize: Int,
    val currentContractTypeId: Int?,

) : UiModel
