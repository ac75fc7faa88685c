/*
 * Holds the sheet's screen data: the loaded transaction detail, the wallet history detail used for
 * cancelling a withdraw, the flag for the cancel dialog, and the loading state of its two buttons.
 */
package com.cytario.wallet_history.core.transactionDetailSheet

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.orders.domain.entity.wallet.WalletHistoryDetail
import com.cytario.services.pro.assets.domain.entity.transactionDetail.TransactionDetail
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orDefault
import ir.myter.bit24.R

/**
 * The view model changes single fields through copy. detailRows is a property initializer, so each
 * copy builds it again from the new fields.
 */
internal data class TransactionDetailUiModel(
    val showCancelWithdrawDialog: Boolean,
    val transactionDetail: TransactionDetail?,
    val walletHistoryDetail: WalletHistoryDetail?,
    val cancelWithdrawOrderButtonState: ViewState,
    val confirmCancelWithdrawButtonState: ViewState,
) : UiModel {
    /**
     * A missing part (the history detail before the cancel lookup has filled it, or the coin)
     * shows as "-", as the sheet does. The map keeps the rows in insertion order.
     */
    val detailRows: Map<Int, String?> = linkedMapOf(
        R.string.cryptoNameWithColon to "(".plus(transactionDetail?.transaction?.coin?.symbol.orDefault("-")).plus(") ")
            .plus(transactionDetail?.transaction?.coin?.name.orDefault("-")),
        R.string.amountWithColon to walletHistoryDetail?.amountWithoutFee?.formatWithGrouping().orDefault("-")
            .plus(" ").plus(transactionDetail?.transaction?.coin?.symbol.orDefault("-")),
        R.string.receiveTypeWithColon to "-",
        R.string.feeWithColon to walletHistoryDetail?.transferFeeCoin?.formatWithGrouping()?.let { "+".plus(it) }.orDefault("-")
            .plus(" ").plus(transactionDetail?.transaction?.coin?.symbol.orDefault("-")),
        R.string.yourNetReceivingAmountWithColon to walletHistoryDetail?.amountWithFee?.formatWithGrouping().orDefault("-")
            .plus(" ").plus(transactionDetail?.transaction?.coin?.symbol.orDefault("-")),
    )

}
