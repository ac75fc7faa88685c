/*
 * Holds the terms screen's immutable state. The sheet flags drive TermsBottomSheetsContent, and a
 * null contractDetails marks the terms rows as loading.
 */
package com.cytario.dual_investment.presentation.termsAndAprs

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.dual_investment.domain.entity.Apr
import com.cytario.services.dual_investment.domain.entity.Coin
import com.cytario.services.dual_investment.domain.entity.Contract
import com.cytario.services.dual_investment.domain.entity.ContractDetails
import com.cytario.services.dual_investment.domain.entity.Term

/**
 * By default no coin, contract or term is selected, the type is SELL_HIGH, all sheets are closed
 * and the APR list starts out loading.
 */
data class TermsModel(
    val selectedCoin: Coin? = null,
    val contractDetails: ContractDetails? = null,
    val selectedContractType: ContractType = ContractType.SELL_HIGH,
    val selectedContract: Contract? = null,
    val selectedTerm: Term? = null,
    val showFAQSheet: Boolean = false,
    val showVideoSheet: Boolean = false,
    val showSupportSheet: Boolean = false,
    val selectedMarketPrice: String? = null,
    val aprListPagingState: PagingState<Apr> = PagingState(isLoading = true)
) : UiModel
