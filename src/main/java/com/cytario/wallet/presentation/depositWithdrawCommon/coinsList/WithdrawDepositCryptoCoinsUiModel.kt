/*
 * Holds the coin list screen's state: the search text, the paged assets, which coin is fetching
 * its status, the auth warning sheet and its texts, and the side, which stays Withdraw until the
 * view model sets it.
 */
package com.cytario.wallet.presentation.depositWithdrawCommon.coinsList

import com.cytario.core.domain.model.TransactionSide
import com.cytario.core.presentation.AuthDialogType
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset

data class WithdrawDepositCryptoCoinsUiModel(
    val searchQuery: String = "",
    val pagingState: PagingState<Asset> = PagingState(),
    val currentlyLoadingItem: String? = null,
    val showAuthWarningSheet: Boolean = false,
    val authWarningType: AuthDialogType? = null,
    val rejectMessage: String? = null,
    val transactionSide: TransactionSide = TransactionSide.Withdraw,
    val passwordErrorMsg: String? = null,
) : UiModel
