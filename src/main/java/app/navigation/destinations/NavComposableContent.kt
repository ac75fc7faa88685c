/*
 * Renders the screen for one navigation destination, chosen by an integer route id fixed when the
 * object is built. The class is itself a composable function of the animated-content scope and the
 * back-stack entry, so an instance has the shape of a destination's content lambda. Each call
 * branches on routeId. Most branches pass only the controller to a screen. A few first decode
 * typed route arguments from the back-stack entry, and two wallet branches also build a result
 * recipient tied to that entry for the network chooser bottom sheet. Any id that no branch matches
 * shows the bots guidance screen.
 */
package app.navigation.destinations

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.cytario.auth.presentation.confirmMobile.ConfirmMobileScreen
import com.cytario.auth.presentation.deactivate_account.DeactivateAccountScreen
import com.cytario.auth.presentation.forget_password.screen.confirm_otp.ForgetPasswordConfirmOTPScreen
import com.cytario.auth.presentation.forget_password.screen.enter_mobile.ForgetPasswordEnterMobileScreen
import com.cytario.auth.presentation.forget_password.screen.set_new_password.ForgetPasswordSetNewPasswordRoute
import com.cytario.auth.presentation.login.screen.confirm_password.LoginConfirmPasswordScreen
import com.cytario.auth.presentation.login.screen.edit_base_info.LoginEditBaseInfoScreen
import com.cytario.auth.presentation.login.screen.two_fa_confirmation.LoginTwoFaConfirmationScreen
import com.cytario.auth.presentation.mobile.MobileScreen
import com.cytario.auth.presentation.register.screen.enter_otp.RegisterEnterOtpScreen
import com.cytario.auth.presentation.register.screen.set_password.RegisterSetPasswordScreen
import com.cytario.auth.presentation.register.screen.update_user_info.RegisterUpdateUserInfoScreen
import com.cytario.auth.presentation.user_banned.UserBannedScreen
import com.cytario.bot.presentation.details.infinity_grid.InfinityGridBotDetailsScreen
import com.cytario.bot.presentation.details.martingale.MartingaleDetailsScreen
import com.cytario.bot.presentation.details.smart_rebalance.SmartRebalanceBotsDetailsScreen
import com.cytario.bot.presentation.details.spot_grid.SpotGridBotDetailsScreen
import com.cytario.bot.presentation.guidance.BotsGuidanceScreen
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.navigation.JsonSerializableNavType
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipientImpl
import com.cytario.market_detail.presentation.MarketDetailsScreen
import com.cytario.multi_wallet.presentation.mainScreen.MultiWalletMainScreenContainer
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.CoinAssetDetailsScreen
import com.cytario.pages.presentation.faq.FaqScreen
import com.cytario.pages.presentation.help.HelpScreen
import com.cytario.pages.presentation.notification.NotificationScreen
import com.cytario.pages.presentation.terms.TermsScreen
import com.cytario.security.presentation.pages.accountInfo.user_account_info.UserAccountInfoRoute
import com.cytario.support.chat.presentation.SupportChatScreen
import com.cytario.wallet.presentation.deposit.crypto.result.DepositCryptoResultScreen
import com.cytario.wallet.presentation.withdraw.crypto.result.WithdrawCryptoResultScreen
import com.cytario.wallet.presentation.withdraw.crypto.withdraw.WithdrawCryptoRoute
import kotlinx.serialization.serializer

/**
 * Both properties are shared by every branch: navController is handed to each screen, and routeId
 * alone decides which screen appears. The numbers are the only link between an instance and its
 * screen, so moving a screen to a different number changes what that id shows.
 */
class NavComposableContent(
    val navController: NavHostController,
    val routeId: Int,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override operator fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // routeId is a val, so every recomposition of one instance takes the same branch; only the
        // back-stack entry can differ between calls.
        when (routeId) {
            0 -> HelpScreen(navController = navController)
            1 -> FaqScreen(navController = navController)
            2 -> UserAccountInfoRoute(navController = navController)
            3 -> MobileScreen(navController = navController)
            4 -> RegisterUpdateUserInfoScreen(navController = navController)
            5 -> UserBannedScreen(navController = navController)
            6 -> ForgetPasswordEnterMobileScreen(navController = navController)
            7 -> {
                // toRoute reads the entry's arguments into the given route class, so this branch
                // relies on the entry having been created from ForgetPasswordConfirmOtpRoute; only
                // its mobile field reaches the screen.
                val route =
                    navBackStackEntry.toRoute<NavRoutes.AuthenticationNav.ForgetPasswordConfirmOtpRoute>()
                ForgetPasswordConfirmOTPScreen(
                    navController = navController, mobile = route.mobile
                )
            }

            8 -> ForgetPasswordSetNewPasswordRoute(navController = navController)
            9 -> DeactivateAccountScreen(navController = navController)
            10 -> ConfirmMobileScreen(navController = navController)
            11 -> LoginConfirmPasswordScreen(navController = navController)
            12 -> {
                // All five fields of the decoded route are passed to the screen unchanged. This
                // includes both isHideMobile and showMobile, so the screen, not this dispatcher,
                // decides how they interact.
                val route =
                    navBackStackEntry.toRoute<NavRoutes.AuthenticationNav.LoginTwoFaConfirmationRoute>()
                LoginTwoFaConfirmationScreen(
                    navController = navController,
                    mobile = route.mobile,
                    captchaKey = route.captchaKey,
                    isHideMobile = route.isHideMobile,
                    showMobile = route.showMobile,
                    isUsePassKey = route.isUsePassKey
                )
            }

            13 -> LoginEditBaseInfoScreen(navController = navController)
            14 -> {
                val route =
                    navBackStackEntry.toRoute<NavRoutes.AuthenticationNav.RegisterEnterOtpRoute>()
                RegisterEnterOtpScreen(
                    navController = navController,
                    mobile = route.mobile
                )
            }

            15 -> RegisterSetPasswordScreen(navController = navController)
            16 -> NotificationScreen(navController = navController)
            17 -> WithdrawCryptoRoute(navController = navController)
            18 -> WithdrawCryptoResultScreen(navController = navController)
            19 -> DepositCryptoResultScreen(navController = navController)
            20 -> MarketDetailsScreen(navController = navController)
            21 -> TermsScreen(navController = navController)
            22 -> {
                // walletType comes from the MultiWalletMainNav arguments of this entry, so the
                // same container can open different wallet types depending on how it was navigated
                // to.
                val route = navBackStackEntry.toRoute<NavRoutes.MultiWallet.MultiWalletMainNav>()
                // remember has no keys, so one recipient is built on the first composition of this
                // branch and kept across recompositions. It stays bound to the back-stack entry
                // seen at that moment. The recipient is typed to NetworkChooserBottomSheetRoute
                // and carries CryptoWithdrawDepositArg values, converted through a nav type built
                // from that class's kotlinx serializer.
                val networkResult = remember {
                    ResultRecipientImpl<NavRoutes.Wallet.NetworkChooserBottomSheetRoute, CryptoWithdrawDepositArg>(
                        backstackEntry = navBackStackEntry,
                        of = NavRoutes.Wallet.NetworkChooserBottomSheetRoute::class,
                        serializer = JsonSerializableNavType(serializer<CryptoWithdrawDepositArg>())
                    )
                }
                MultiWalletMainScreenContainer(
                    navController = navController,
                    networkResult = networkResult,
                    walletType = route.walletType
                )
            }

            23 -> {
                // Built the same way as the recipient in branch 22, but this branch decodes no
                // route arguments. Only the recipient and the controller reach the asset details
                // screen.
                val networkResult = remember {
                    ResultRecipientImpl<NavRoutes.Wallet.NetworkChooserBottomSheetRoute, CryptoWithdrawDepositArg>(
                        backstackEntry = navBackStackEntry,
                        of = NavRoutes.Wallet.NetworkChooserBottomSheetRoute::class,
                        serializer = JsonSerializableNavType(serializer<CryptoWithdrawDepositArg>())
                    )
                }
                CoinAssetDetailsScreen(
                    navController = navController,
                    networkResult = networkResult
                )
            }

            24 -> SupportChatScreen(navController = navController)
            25 -> SpotGridBotDetailsScreen(navController = navController)
            26 -> InfinityGridBotDetailsScreen(navController = navController)
            27 -> MartingaleDetailsScreen(navController = navController)
            28 -> SmartRebalanceBotsDetailsScreen(navController = navController)
            else -> {
                // This catch-all covers 29 and every other unmatched value, negatives included.
                // Each of them decodes BotsGuidanceNav from the entry, so an id that no branch
                // expects still expects guidance arguments on its entry.
                val route = navBackStackEntry.toRoute<NavRoutes.Bots.BotsGuidanceNav>()
                BotsGuidanceScreen(
                    navController = navController,
                    guidance = route.guidance
                )
            }
        }
    }
}
