/*
 * Renders one destination of the dual investment flow. The caseIndex fixed at construction selects
 * the screen: history for 0, coin list for 1, terms for 2, the investment calculator for 3, and
 * the investment result for any other value. Each screen can navigate both inside the dual
 * investment graph and in the app's root graph. Only the calculator branch does extra work: it
 * builds a result recipient on the root graph's current back-stack entry, so a
 * CryptoWithdrawDepositArg picked in the wallet's network chooser bottom sheet can be delivered
 * back to the calculator.
 */
package com.cytario.dual_investment.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.navigation.JsonSerializableNavType
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipientImpl
import com.cytario.dual_investment.presentation.conslist.CoinsListScreen
import com.cytario.dual_investment.presentation.history.HistoryScreen
import com.cytario.dual_investment.presentation.investmentCalculator.InvestmentCalculatorScreen
import com.cytario.dual_investment.presentation.invsetmentResult.InvestmentResultScreen
import com.cytario.dual_investment.presentation.termsAndAprs.TermsScreen
import kotlinx.serialization.serializer

/**
 * The bodies of the dual investment destinations, by [caseIndex]: [navController] is the inner
 * graph's controller, [parentNavController] the app's root one.
 */
class DualInvestmentComposableLambda(
    @JvmField val navController: NavHostController,
    @JvmField val parentNavController: NavHostController,
    @JvmField val caseIndex: Int,
) {

    @Composable
    fun Content(backstackEntry: NavBackStackEntry) {
        // caseIndex picks the destination. Every screen gets both controllers.
        when (caseIndex) {
            0 -> HistoryScreen(
                navController = parentNavController,
                dualInvestmentNavHostController = navController,
            )

            1 -> CoinsListScreen(
                navController = parentNavController,
                dualInvestmentNavHostController = navController,
            )

            2 -> TermsScreen(
                navController = parentNavController,
                dualInvestmentNavHostController = navController,
            )

            3 -> {
                // The recipient is attached to the root controller's current entry, not to
                // backstackEntry; if the root has no current entry, recipient is null and the
                // calculator is given no network result channel.
                val recipient = parentNavController.currentBackStackEntry?.let { parentEntry ->
                    remember(parentEntry) {
                        // The type arguments tie the recipient to results coming from
                        // NetworkChooserBottomSheetRoute and carrying a CryptoWithdrawDepositArg.
                        ResultRecipientImpl<NavRoutes.Wallet.NetworkChooserBottomSheetRoute, CryptoWithdrawDepositArg>(
                            parentEntry,
                            NavRoutes.Wallet.NetworkChooserBottomSheetRoute::class,
                            JsonSerializableNavType(
                                serializer<CryptoWithdrawDepositArg>()
                            )
                        )
                    }
                }

                InvestmentCalculatorScreen(
                    navController = parentNavController,
                    dualInvestmentNavHostController = navController,
                    networkResultRecipient = recipient,
                )
            }

            else -> InvestmentResultScreen(
                navController = parentNavController,
                dualInvestmentNavHostController = navController,
            )
        }
    }
}
