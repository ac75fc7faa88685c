package draralin.navigation

import androidx.compose.animation.AnimatedContentScope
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

class DraraLinComposableLambda(
    @JvmField val navController: NavHostController,
    @JvmField val parentNavController: NavHostController,
    @JvmField val caseIndex: Int,
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, backstackEntry: NavBackStackEntry) {
        // caseIndex picks the destination. Every screen gets both controllers and a trailing null
        // passed by position.
        when (caseIndex) {
            0 -> HistoryScreen(
                navController = navController,
                parentNavController = parentNavController,
                null
            )

            1 -> CoinsListScreen(
                navController = navController,
                parentNavController = parentNavController,
                null
            )

            2 -> TermsScreen(
                navController = navController,
                parentNavController = parentNavController,
                null
            )

            3 -> {
                // With no current back stack entry, the recipient is null and the calculator
                // receives null.
                val recipient = navController.currentBackStackEntry?.let { parentEntry ->
                    remember {
                        // The recipient receives results from the network chooser bottom sheet,
                        // decoded from JSON as CryptoWithdrawDepositArg.
                        ResultRecipientImpl(
                            parentEntry,
                            NavRoutes.Wallet.NetworkChooserBottomSheetRoute::class,
                            JsonSerializableNavType(
                                serializer<CryptoWithdrawDepositArg>()
                            )
                        )
                    }
                }

                // Only the calculator screen receives a result recipient.
                InvestmentCalculatorScreen(
                    navController = navController,
                    parentNavController = parentNavController,
                    networkResultRecipient = recipient,
                    null
                )
            }

            else -> InvestmentResultScreen(
                navController = navController,
                parentNavController = parentNavController,
                null
            )
        }
    }
}
