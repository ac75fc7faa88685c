/*
 * Immutable UI state for an investment calculator screen, combining the chosen coin, contract,
 * term, typed amount, flags for dialogs and sheets, and per-section view states. Derived display
 * values are computed from these fields whenever an instance is built, including through copy().
 * Profit values come from the profits entry whose deal matches isReachedTarget, and IRT amounts
 * are sanitized, stripped of decimals and grouped.
 */
package com.cytario.dual_investment.presentation.investmentCalculator

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.util.ext.removeDecimalPartIfValid
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.dual_investment.presentation.termsAndAprs.ContractType
import com.cytario.services.dual_investment.domain.entity.AmountRange
import com.cytario.services.dual_investment.domain.entity.Apr
import com.cytario.services.dual_investment.domain.entity.Coin
import com.cytario.services.dual_investment.domain.entity.Contract
import com.cytario.services.dual_investment.domain.entity.ProfitCalc
import com.cytario.services.dual_investment.domain.entity.Term
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.sanitizeNumber

/**
 * Only primary-constructor fields take part in equals, hashCode and copy; body properties are
 * recomputed on each construction.
 */
data class InvestmentCalculatorModel(
    val coin: Coin? = null,
    val apr: Apr? = null,
    val contract: Contract? = null,
    val term: Term? = null,
    val contractType: ContractType = ContractType.SELL_HIGH,
    val investmentAmount: String = "",
    val amountRange: AmountRange = AmountRange(),
    val amountInfoType: InfoType? = null,
    val isTermsAccepted: Boolean = false,
    val isReachedTarget: Boolean = true,
    val showAuthDialog: Boolean = false,
    val isLoggedIn: Boolean = false,
    val shouldPulse: Boolean = false,
    val userAuthType: AuthType = AuthType.NotLoggedIn,
    val showDepositMethodChooserSheet: Boolean = false,
    val showContractNotFoundSheet: Boolean = false,
    val profitCalculation: ProfitCalc? = null,
    val buttonState: ViewState = ViewState.Disabled,
    val textFieldState: ViewState = ViewState.Content,
    val assetDetail: AssetDetails? = null,
    val coinBalanceViewState: ViewState = ViewState.Content,
    val profitSectionViewState: ViewState = ViewState.Content,
    val profitSectionButtonViewState: ViewState = ViewState.Content,
) : UiModel {

    /**
     * The payout symbol swaps with the outcome: SELL_HIGH reached gives the contract symbol and
     * unreached gives the coin symbol, while BUY_LOW reverses this.
     */
    val targetCoinSymbol: String = when (contractType) {
        ContractType.SELL_HIGH -> {
            if (isReachedTarget) contract?.symbol.orPlaceholder("-").uppercase()
            else coin?.symbol.orPlaceholder("-").uppercase()
        }

        ContractType.BUY_LOW -> {
            if (isReachedTarget) coin?.symbol.orPlaceholder("-").uppercase()
            else contract?.symbol.orPlaceholder("-").uppercase()
        }
    }

    /**
     * Available balance of the selected asset; IRT amounts lose their separators and decimal part.
     */
    val assetBalanceState: MutableState<String?> = run {
        // Uppercasing first makes the IRT check case-insensitive; a missing asset leaves this null
        // and takes the non-IRT branch.
        val coinUnit = assetDetail?.asset?.assetCoin?.symbol?.uppercase()
        val availableValue = assetDetail?.asset?.availableValue.orPlaceholder("-")
        // A new state holder is made per instance, so a copied model does not share this state
        // with the original.
        mutableStateOf(
            if (coinUnit == "IRT") {
                availableValue
                    .sanitizeNumber()
                    .removeDecimalPartIfValid()
            } else {
                availableValue
            }
        )
    }
    /**
     * Null when there is no calculation, no profits list, or no entry whose deal equals
     * isReachedTarget; IRT formatting here follows targetCoinSymbol, not paidCoin.
     */
    val profitAmount: String? = profitCalculation?.profits?.find { it.deal == isReachedTarget }?.let { profitCalc ->
        if (targetCoinSymbol == "IRT") {
            profitCalc.total.sanitizeNumber().removeDecimalPartIfValid().formatWithGrouping()
        } else profitCalc.total
    }

    val profitSymbol: String? = profitCalculation?.profits?.find { it.deal == isReachedTarget }?.paidCoin?.uppercase()
    /**
     * Must stay below profitSymbol, since properties initialize in declaration order and an
     * earlier position would read it as null.
     */
    val profitValueAlt: String? = profitCalculation?.profits?.find { it.deal == isReachedTarget }?.let {
        if (profitSymbol == "IRT") {
            it.paidAmount.sanitizeNumber().removeDecimalPartIfValid().formatWithGrouping()
        } else {
            it.paidAmount
        }
    }

    /**
     * Uses the same entry and profitSymbol rule as profitValueAlt, but formats the profit field.
     */
    val profitValue: String? = profitCalculation?.profits?.find { it.deal == isReachedTarget }?.let {
        if (profitSymbol == "IRT") {
            it.profit.sanitizeNumber().removeDecimalPartIfValid().formatWithGrouping()
        } else {
            it.profit
        }
    }


}
