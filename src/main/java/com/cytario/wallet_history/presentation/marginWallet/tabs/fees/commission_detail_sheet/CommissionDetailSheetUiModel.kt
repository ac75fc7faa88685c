package com.cytario.wallet_history.presentation.marginWallet.tabs.fees.commission_detail_sheet

import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.pro.assets.domain.entity.margin.CommissionDetail
import com.cytario.services.pro.assets.domain.entity.margin.CommissionDetails

/** The commission detail sheet's state: one position's commissions, none until they are loaded. */
data class CommissionDetailSheetUiModel(val commissionDetails: CommissionDetails?) : UiModel {
    val commissionDetailList: List<CommissionDetail> get() = commissionDetails?.details.orEmpty()
}
