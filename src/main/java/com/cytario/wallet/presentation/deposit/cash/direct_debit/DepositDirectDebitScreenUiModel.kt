/*
 * Holds the whole render state of the direct-debit deposit screen as one immutable value, so each
 * change produces a new instance, typically through the data class `copy`.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit

import com.cytario.core.domain.UiText
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositStatus
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContract
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitPageData
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * Most fields are nullable to mark "not yet loaded or chosen". Both lists hold `Any`, so their
 * element types are not checked at compile time.
 */
internal data class DepositDirectDebitScreenUiModel(
    val depositStatus: CashDepositStatus?,
    val pageData: DirectDebitPageData?,
    val contractInfoType: InfoType?,
    val selectedContract: DirectDebitContract?,
    val selectedDefaultPriceIndex: Int?,
    val requestedPrice: String,
    val priceFieldState: UiText?,
    val priceFieldPopupError: UiText?,
    val buttonViewState: ViewState,
    val questionList: PersistentList<Any>,
    val contractList: PersistentList<Any>
): UiModel {
    /**
     * Because this is declared in the class body rather than the constructor, it is excluded from
     * equals, hashCode, toString and copy, and each instance builds its own three-entry list.
     */
    val priceOptions = persistentListOf("500000", "1000000", "2000000")
}
