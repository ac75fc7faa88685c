package com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses.components.bonusDetailSheet

import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.pro.assets.domain.entity.transactionDetail.BonusTransactionDetails

/** The margin bonus detail sheet's state: the bonus and its rows, none until they are loaded. */
data class BonusDetailsSheetUiModel(val bonusTransactionDetail: BonusTransactionDetails?) : UiModel
