/*
 * Lets one Function1 class serve as several screen lambdas. callbackKind picks the branch. Each
 * branch casts the argument to the type it expects, then forwards an action or a lifecycle hook to
 * CreateSmartReBalanceViewModel.
 */
package com.cytario.bot.presentation.create.smart_rebalance

import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.pro.markets.domain.entity.MarketListItem

// Screen callbacks forwarded to the view model, selected by callbackKind.
class SmartReBalanceCallback(
    val viewModel: CreateSmartReBalanceViewModel,
    val callbackKind: Int
) : Function1<Any?, Any> {
    /**
     * Any kind other than 0 to 3 treats the argument as the market search text. An argument of the
     * wrong type for its kind fails the cast with a ClassCastException.
     */
    override fun invoke(p1: Any?): Any = when (callbackKind) {
        0 -> viewModel.onAction(
            action = CreateSmartReBalanceUiAction.DepositNetworkSelected(
                networks = (p1 as CryptoWithdrawDepositArg).networks,
                selectedNetwork = p1.selectedNetwork
            )
        )

        1 -> viewModel.onAction(
            action = CreateSmartReBalanceUiAction.ChangeInvestmentPortfolioType(p1 as TextSwitcherSide)
        )

        // Registers viewModel.onStop to run when the lifecycle stops or the effect leaves
        // composition.
        2 -> (p1 as LifecycleStartStopEffectScope).onStopOrDispose {
            viewModel.onStop()
        }

        // Closes the coin chooser sheet first, then loads the picked market's base and quote
        // symbols. A missing symbol becomes an empty string.
        3 -> (p1 as MarketListItem).run {
            viewModel.onAction(CreateSmartReBalanceUiAction.DismissCoinChooseSheet)
            viewModel.onAction(
                action = CreateSmartReBalanceUiAction.LoadCoinInfo(
                    firstCoinSlug = baseCoin?.symbol.orEmpty(),
                    firstCoinCurrency = quoteCoin?.symbol.orEmpty()
                )
            )
        }

        else -> viewModel.onAction(
            action = CreateSmartReBalanceUiAction.ChangeSearchMarketTextValue(
                p1 as String
            )
        )
    }
}
