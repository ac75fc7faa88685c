package com.cytario.wallet_history.core.transactionDetailSheet

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.orders.domain.entity.wallet.WalletHistoryDetail
import com.cytario.services.pro.assets.domain.entity.transactionDetail.TransactionDetail
import com.cytario.util.common.ext.formatWithGrouping
import ir.myter.bit24.R

/**
 * Holds both detail sources; the cancel flow fills walletHistoryDetail after transactionDetail is
 * already present.
 */
internal data class TransactionDetailUiModel(
    val showCancelWithdrawDialog: Boolean,
    val transactionDetail: TransactionDetail?,
    val walletHistoryDetail: WalletHistoryDetail?,
    val cancelWithdrawOrderButtonState: ViewState,
    val confirmCancelWithdrawButtonState: ViewState,
) : UiModel {
    /**
     * Null parts are concatenated as the text "null", since plus on a nullable receiver
     * stringifies it; a missing coin gives "(null) null". The map is hashed, so row order is not
     * insertion order.
     */
    val detailRows: Map<Int, String?> = hashMapOf(
        R.string.cryptoNameWithColon to "(".plus(transactionDetail?.transaction?.coin?.symbol).plus(") ")
            .plus(transactionDetail?.transaction?.coin?.name),
        R.string.amountWithColon to walletHistoryDetail?.amountWithoutFee?.formatWithGrouping()
            .plus(" ").plus(transactionDetail?.transaction?.coin?.symbol),
        R.string.receiveTypeWithColon to "-",
        R.string.feeWithColon to "+".plus(walletHistoryDetail?.transferFeeCoin?.formatWithGrouping())
            .plus(" ").plus(transactionDetail?.transaction?.coin?.symbol),
        R.string.yourNetReceivingAmountWithColon to walletHistoryDetail?.amountWithFee?.formatWithGrouping()
            .plus(" ").plus(transactionDetail?.transaction?.coin?.symbol),
    )

}
