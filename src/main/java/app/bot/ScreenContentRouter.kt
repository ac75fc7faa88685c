/*
 * Supplies the body of a navigation destination. An instance is itself a composable function of an
 * animated content scope and a back stack entry, so it can be handed to a graph builder as
 * destination content. The routeId fixed at construction picks which screen is drawn, through one
 * when. The back stack entry provides typed route arguments read with toRoute, saved state, and
 * the owner for scoped view models and result recipients. Most branches pass the shared
 * navController straight into the screen.
 */
package app.bot

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.cytario.bot.presentation.guidance.BotsGuidanceScreen
import com.cytario.bot.presentation.main.BotsMainScreen
import com.cytario.bot.presentation.main.BotsMainViewModel
import com.cytario.club.presentation.ClubMainScreen
import com.cytario.club.presentation.core.ClubTab
import com.cytario.club.presentation.tab.award.filter.FilterScreenRoute
import com.cytario.club.presentation.tab.game.GamesWebView
import com.cytario.club.presentation.tab.history.core.ScoreHistoryTab
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.navigation.JsonSerializableNavType
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipientImpl
import com.cytario.dual_investment.presentation.DualInvestmentMainScreen
import com.cytario.dual_investment.presentation.historyDetails.InvestmentHistoryDetailsRoute
import com.cytario.gift_card.presentation.create_gift_card.CreateGiftCardScreen
import com.cytario.gift_card.presentation.gift_card_landing.GiftCardLandingScreen
import com.cytario.gift_card.presentation.gift_code_list.GiftCodesListScreen
import com.cytario.gift_card.presentation.receive_gift_card.GiftsScreen
import com.cytario.internalTransfer.presentation.InternalTransferScreen
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.wallet_history.presentation.botWallet.BotWalletHistoryScreen
import com.cytario.wallet_history.presentation.investment.InvestmentWalletHistoryScreen
import com.cytario.wallet_history.presentation.mainWallet.mainScreen.WalletHistoryMainScreen
import com.cytario.wallet_history.presentation.marginWallet.MarginWalletHistoryScreen
import kotlinx.serialization.serializer

/**
 * routeId is compared only against the fixed values 0 through 15. Any other value, negative ones
 * included, falls through to the internal transfer screen.
 */
class ScreenContentRouter(
    val navController: NavHostController,
    val routeId: Int,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    /**
     * Runs on each recomposition, so values that must outlive one are held with remember.
     * Arguments read without remember are decoded from the entry again each time.
     */
    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        when (routeId) {
            0 -> {
                // A remember with no keys decodes the optional botType only on first composition,
                // so clearing the state later is not undone by a recomposition. A null botType in
                // the route leaves the state null.
                val botTypeState = remember {
                    val id = backStackEntry.toRoute<NavRoutes.Bots.BotsMainNav>().botType
                    mutableStateOf<BotType?>(id?.let { BotType.fromId(it) })
                }
                val botType = botTypeState.value
                // The callback is remembered so the screen gets the same lambda across
                // recompositions. Calling it sets the state to null, which recomposes the screen
                // with no pending bot type.
                val onBotTypeHandled = remember { { botTypeState.value = null } }
                // Passing the entry as owner scopes the view model to this destination. It lives
                // as long as the entry stays on the back stack and is reused across
                // recompositions.
                val viewModel = hiltViewModel<BotsMainViewModel>(
                    viewModelStoreOwner = backStackEntry
                )
                BotsMainScreen(navController, botType, onBotTypeHandled, viewModel)
            }

            1 -> {
                // The tutorial list comes straight from this entry's route and is handed on
                // unchanged.
                val tutorialList = backStackEntry.toRoute<NavRoutes.Bots.BotsGuidanceNav>().list
                BotsGuidanceScreen(navController, null, tutorialList)
            }

            2 -> {
                FilterScreenRoute(navController, null)
            }

            3 -> {
                // The club parent destination must already be on the back stack, or
                // getBackStackEntry throws. Keying on backStackEntry repeats the lookup only when
                // this destination's entry changes.
                val clubDestinationEntry = remember(backStackEntry) {
                    navController.getBackStackEntry<NavRoutes.Club.ClubDestination>()
                }
                val tab = clubDestinationEntry.toRoute<NavRoutes.Club.ClubDestination>().position
                val url = backStackEntry.toRoute<NavRoutes.Club.GamesWebViewScreen>().url
                // Keyed on tab, so a changed club position rebuilds the callback. For example,
                // position 2 makes it navigate to ClubDestination(2).
                val onNavigateToCustomerClub = remember(navController, tab) {
                    { navController.navigateToBottomTab(bottomTab = NavRoutes.Club.ClubDestination(tab)) }
                }
                GamesWebView(url, onNavigateToCustomerClub)
            }

            4 -> {
                val clubDestinationEntry = remember(backStackEntry) {
                    navController.getBackStackEntry<NavRoutes.Club.ClubDestination>()
                }
                val tab = clubDestinationEntry.toRoute<NavRoutes.Club.ClubDestination>().position
                // A tab stored in the saved state takes precedence over the route's position
                val selectedTabArg = backStackEntry.savedStateHandle.get<Int>("selectedTab")
                val scoreHistoryTab =
                    clubDestinationEntry.toRoute<NavRoutes.Club.ClubDestination>().scoreTab
                // Example: a route position of 1 with a saved selectedTab of 3 gives tabRoute 3.
                // With nothing saved under that key it gives 1.
                val tabRoute = selectedTabArg ?: tab
                // An unknown tab position falls back to CustomerClub. For the awards history tab the
                // score sub-tab is rebuilt from scoreTab, and any value outside 0 to 3 maps to
                // ReadyToReceive.
                ClubMainScreen(navController, (ClubTab.fromPosition(tabRoute) ?: ClubTab.CustomerClub).let {
                    if (it is ClubTab.AwardsAndGiftsHistory) {
                        val currentScoreTab = when (scoreHistoryTab) {
                            0 -> ScoreHistoryTab.ReadyToReceive
                            1 -> ScoreHistoryTab.ExpiredScore
                            2 -> ScoreHistoryTab.ScoresHistory
                            3 -> ScoreHistoryTab.PrizesHistory
                            else -> ScoreHistoryTab.ReadyToReceive
                        }
                        ClubTab.AwardsAndGiftsHistory(currentScoreTab)
                    } else it
                }, null)
            }

            5 -> {
                InvestmentHistoryDetailsRoute(navController, null)
            }

            6 -> {
                // The history tab opens only when this entry's openHistoryTab is true; otherwise
                // the coin list tab.
                val isMainTab = backStackEntry.toRoute<NavRoutes.DualInvestment.DualInvestmentMain>().openHistoryTab
                val selectedDualTab = if (isMainTab) NavRoutes.DualInvestment.HistoryTab else NavRoutes.DualInvestment.ConisListTab
                DualInvestmentMainScreen(navController, null, selectedDualTab)
            }

            7 -> {
                // Route ids 5 and 7 both show this same details route with a null second argument.
                InvestmentHistoryDetailsRoute(navController, null)
            }

            8 -> {
                WalletHistoryMainScreen(navController, null)
            }

            9 -> {
                BotWalletHistoryScreen(navController, null)
            }

            10 -> {
                // Remembered without keys, so one recipient is created for this composition and
                // bound to this entry. It is typed for results from the network chooser bottom
                // sheet, decoded as JSON into CryptoWithdrawDepositArg.
                val networkSelectorResultRecipient = remember {
                    ResultRecipientImpl(
                        backStackEntry,
                        NavRoutes.Wallet.NetworkChooserBottomSheetRoute::class,
                        JsonSerializableNavType(serializer<CryptoWithdrawDepositArg>())
                    )
                }
                MarginWalletHistoryScreen(navController, networkSelectorResultRecipient, null)
            }

            11 -> {
                InvestmentWalletHistoryScreen(navController, null)
            }

            12 -> {
                GiftsScreen(navController, null)
            }

            13 -> {
                GiftCodesListScreen(navController, null)
            }

            14 -> {
                GiftCardLandingScreen(navController, null)
            }

            15 -> {
                // Same recipient set-up as the margin wallet history branch, created separately
                // for this destination's own entry.
                val networkSelectorResultRecipient = remember {
                    ResultRecipientImpl(
                        backStackEntry,
                        NavRoutes.Wallet.NetworkChooserBottomSheetRoute::class,
                        JsonSerializableNavType(serializer<CryptoWithdrawDepositArg>())
                    )
                }
                CreateGiftCardScreen(navController, networkSelectorResultRecipient, null)
            }

            else -> {
                // Reached for every routeId outside 0 to 15. It builds the same network chooser
                // recipient as the other wallet branches before showing the transfer screen.
                val networkSelectorResultRecipient = remember {
                    ResultRecipientImpl(
                        backStackEntry,
                        NavRoutes.Wallet.NetworkChooserBottomSheetRoute::class,
                        JsonSerializableNavType(serializer<CryptoWithdrawDepositArg>())
                    )
                }
                InternalTransferScreen(navController, networkSelectorResultRecipient, null)
            }
        }
    }
}
