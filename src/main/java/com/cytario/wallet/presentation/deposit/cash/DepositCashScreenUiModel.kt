/*
 * Holds the cash deposit screen's state: the fixed tab order, the chosen deposit type and its tab
 * index, the loaded deposit status and asset details, and two flags that stage showing the card
 * list.
 */
package com.cytario.wallet.presentation.deposit.cash

import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositStatus
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositType
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import kotlinx.collections.immutable.PersistentList

internal data class DepositCashScreenUiModel(
    val tabs: PersistentList<CashDepositType>,
    val cashDepositType: CashDepositType,
    val selectedTabIndex: Int,
    val selectedDefaultTab: Boolean,
    val depositStatus: CashDepositStatus?,
    val irtAssetDetail: AssetDetails?,
    val showCardList: Boolean,
    val showCardListTemp: Boolean,
) : UiModel
