/*
 * Turns an incoming deep-link Uri into one navigation action on the activity's view model.
 * handleIntent compares the Uri's string form against a list of URL prefixes in order and runs
 * only the first branch that matches. A Uri that matches no prefix, including a null one, produces
 * no action. Some branches go straight to a route through navigateAndPop, others wrap the route in
 * HandleIntentWithLoginCheck, and tab-level targets use NavigateToTopLevelDestination, either
 * directly or through navigateToWallet. Query parameters and the last path segment supply
 * arguments for a few routes, such as trade pairs, coin symbols and referral codes.
 */
package cash.bit24.main.mainActivity

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.cytario.core.domain.model.WalletType
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.TopLevelDestination
import kotlinx.coroutines.launch

/**
 * Written as an extension on MainActivity so its branches can reach viewModel and lifecycleScope
 * directly. A null uri becomes the string "null" through toString(), which starts with none of the
 * prefixes, so the call returns without dispatching anything.
 */
fun MainActivity.handleIntent(uri: Uri?) {
    // Branch order matters because every test is a plain prefix match: a longer path must come
    // before any shorter path it begins with, or the shorter branch would take it. For example,
    // moving the bare bots branch above spot-grid would send ".../bots/spot-grid" to
    // BotsMainNav(null).
    when {
        uri.toString().startsWith("https://exchange.example/bots/spot-grid") -> navigateAndPop(this, NavRoutes.Bots.BotsMainNav(1))
        uri.toString().startsWith("https://exchange.example/bots/martingale") -> navigateAndPop(this, NavRoutes.Bots.BotsMainNav(3))
        uri.toString().startsWith("https://exchange.example/bots/infinity-grid") -> navigateAndPop(this, NavRoutes.Bots.BotsMainNav(2))
        uri.toString().startsWith("https://exchange.example/bots/smart-rebalance") -> navigateAndPop(this, NavRoutes.Bots.BotsMainNav(4))
        // Catches every other bots path, including the bare one, and passes null instead of one of
        // the numbers used above.
        uri.toString().startsWith("https://exchange.example/bots") -> navigateAndPop(this, NavRoutes.Bots.BotsMainNav(null))
        uri.toString().startsWith("exchange://exchange.example/wallet/payment/") -> {
            // The result comes from the last character of the whole URI string: ".../payment/1"
            // gives true, while ".../payment/0" or any other ending gives false.
            val isSuccess = uri.toString().last() == '1'
            navigateAndPop(
                this,
                NavRoutes.Wallet.OnlineGatewayPaymentResultScreenRoute(isSuccess)
            )
        }

        uri.toString().startsWith("https://exchange.example/club/awards") -> navigateAndPop(this, NavRoutes.Club.ClubDestination(2))
        uri.toString().startsWith("https://exchange.example/club/missions") -> navigateAndPop(this, NavRoutes.Club.ClubDestination(3))
        uri.toString().startsWith(
            "https://exchange.example/club/history"
        ) -> navigateAndPop(this, NavRoutes.Club.ClubDestination(5))

        // Reached only after the awards, missions and history prefixes have failed, so any other
        // club path lands on ClubDestination(0).
        uri.toString().startsWith(
            "https://exchange.example/club"
        ) -> navigateAndPop(this, NavRoutes.Club.ClubDestination(0))

        // Must stay above the bare dashboard/wallet branch near the end, which would otherwise
        // catch deposit links.
        uri.toString().startsWith("https://exchange.example/dashboard/wallet/deposit") -> {
            // type=coin gives DepositScreenRoute(false, null); any other value, or no type
            // parameter at all, gives true.
            val isCoinCheck = uri?.getQueryParameter("type") == "coin"
            if (isCoinCheck) {
                viewModel.dispatch(
                    MainActivityUiAction.HandleIntentWithLoginCheck(
                        NavRoutes.Wallet.DepositScreenRoute(false, null)
                    )
                )
            } else {
                viewModel.dispatch(
                    MainActivityUiAction.HandleIntentWithLoginCheck(
                        NavRoutes.Wallet.DepositScreenRoute(true, null)
                    )
                )
            }
        }

        uri.toString().startsWith("exchange://exchange.example/wallet/directdebit/") -> {
            // A link with no path segments yields an empty contract id rather than null.
            val contractId = uri?.lastPathSegment ?: ""
            navigateAndPop(
                this, NavRoutes.Wallet.DirectDebitContractResultRoute(contractId)
            )
        }

        uri.toString().startsWith("https://exchange.example/dashboard/profile/faqs") -> navigateAndPop(
            this,
            NavRoutes.FaqDestination
        )

        // Instead of navigating directly, this branch hands the route to the view model inside
        // HandleIntentWithLoginCheck, as do the other login-checked branches below.
        uri.toString().startsWith("https://exchange.example/dashboard/gifts") -> viewModel.dispatch(
            MainActivityUiAction.HandleIntentWithLoginCheck(NavRoutes.Gifts.GiftsScreen)
        )

        // This google subpath and the bare security-settings prefix below open the same
        // destination; only walletAddresses leads elsewhere.
        uri.toString().startsWith(
            "https://exchange.example/dashboard/security-settings/google"
        ) -> viewModel.dispatch(
            MainActivityUiAction.HandleIntentWithLoginCheck(NavRoutes.SecuritySettings.SecuritySettingsDestination)
        )

        uri.toString().startsWith(
            "https://exchange.example/dashboard/security-settings/walletAddresses"
        ) -> viewModel.dispatch(
            MainActivityUiAction.HandleIntentWithLoginCheck(NavRoutes.SecuritySettings.AddressListScreenDestination)
        )

        uri.toString().startsWith(
            "https://exchange.example/dashboard/security-settings"
        ) -> viewModel.dispatch(
            MainActivityUiAction.HandleIntentWithLoginCheck(NavRoutes.SecuritySettings.SecuritySettingsDestination)
        )

        uri.toString()
            .startsWith("https://exchange.example/dashboard/wallet/micro-asset-conversion") -> viewModel.dispatch(
            MainActivityUiAction.HandleIntentWithLoginCheck(
                NavRoutes.Wallet.ConvertAssetsNavigationRoute
            )
        )

        uri.toString()
            .startsWith("https://exchange.example/dashboard/profile/invite") -> viewModel.dispatch(
            MainActivityUiAction.HandleIntentWithLoginCheck(NavRoutes.InviteFriends.InviteFriendsDestination)
        )

        uri.toString()
            .startsWith("https://exchange.example/dashboard/profile/rules") -> navigateAndPop(
            this,
            NavRoutes.TermsDestination
        )

        uri.toString()
            .startsWith("https://exchange.example/dashboard/profile/trading-guide") -> navigateAndPop(
            this,
            NavRoutes.HelpDestination
        )

        // Sits after faqs, invite, rules and trading-guide so those four keep their own screens;
        // every other profile path opens the profile route.
        uri.toString().startsWith(
            "https://exchange.example/dashboard/profile"
        ) -> navigateAndPop(this, NavRoutes.Profile.ProfileNavigationRoute)

        uri.toString()
            .startsWith("https://exchange.example/dashboard/reminder") -> viewModel.dispatch(
            MainActivityUiAction.HandleIntentWithLoginCheck(NavRoutes.Reminders.ReminderListScreenDestination)
        )

        uri.toString().startsWith("https://exchange.example/dashboard/trade") -> {
            // For ".../dashboard/trade/BTC_USDT" this is "BTC_USDT"; for ".../dashboard/trade" the
            // last segment is "trade", which is dropped so the pair stays null.
            val fullPair = uri?.lastPathSegment?.takeIf { it != "trade" }

            val type = uri?.getQueryParameter("type")

            var baseSymbol: String? = null
            var quoteSymbol: String? = null

            // The last segment is BASE_QUOTE; parse failures fall back to USDT / IRT
            if (fullPair != null) {
                try {
                    baseSymbol = fullPair.split("_").firstOrNull()
                } catch (e: Exception) {
                    baseSymbol = "USDT"
                }
            }
            // Runs whether or not fullPair is null: a null pair leaves quoteSymbol null,
            // "BTC_USDT" gives "USDT", and a segment with no underscore such as "BTC" makes get(1)
            // throw, so the quote becomes "IRT" while the base stays "BTC".
            try {
                quoteSymbol = fullPair?.split("_")?.get(1)
            } catch (e: Exception) {
                quoteSymbol = "IRT"
            }

            // Both trade destinations open on the pair's base and quote coins.
            if (type == "leverage") {
                // Only type=leverage reaches this margin branch; a missing type or any other value
                // falls through to spot trading.
                viewModel.dispatch(
                    MainActivityUiAction.NavigateToTopLevelDestination(
                        TopLevelDestination.MarginTrade(
                            baseCoin = baseSymbol,
                            quoteCoin = quoteSymbol
                        )
                    )
                )
            } else {
                viewModel.dispatch(
                    MainActivityUiAction.NavigateToTopLevelDestination(
                        TopLevelDestination.SpotTrade(
                            baseCoin = baseSymbol,
                            quoteCoin = quoteSymbol
                        )
                    )
                )
            }
        }

        uri.toString().startsWith(
            "https://exchange.example/dashboard/wallet/history"
        ) -> viewModel.dispatch(
            MainActivityUiAction.HandleIntentWithLoginCheck(NavRoutes.WalletHistory.WalletHistoryDestination)
        )

        // Uses the same coin test as deposit: type=coin yields WithdrawScreenRoute(false), and
        // anything else yields true.
        uri.toString().startsWith(
            "https://exchange.example/dashboard/wallet/withdraw"
        ) -> {
            val isCoinCheck = uri?.getQueryParameter("type") == "coin"
            if (isCoinCheck) {
                viewModel.dispatch(
                    MainActivityUiAction.HandleIntentWithLoginCheck(
                        NavRoutes.Wallet.WithdrawScreenRoute(false)
                    )
                )
            } else {
                viewModel.dispatch(
                    MainActivityUiAction.HandleIntentWithLoginCheck(
                        NavRoutes.Wallet.WithdrawScreenRoute(
                            true
                        )
                    )
                )
            }
        }

        uri.toString().startsWith(
            "https://exchange.example/dashboard/coins"
        ) -> {
            val symbol = uri?.lastPathSegment

            // A link such as ".../dashboard/coins/BTC" opens that coin's page;
            // ".../dashboard/coins" has "coins" as its last segment and goes to the prices tab
            // instead.
            if (!symbol.isNullOrEmpty() && symbol != "coins") {
                navigateAndPop(
                    this, NavRoutes.CoinDestination(
                        symbol
                    )
                )
            } else {
                // This dispatch alone is started as a coroutine in the activity's lifecycleScope,
                // so it is bound to the activity's lifecycle rather than run as a plain call.
                lifecycleScope.launch {
                    viewModel.dispatch(
                        MainActivityUiAction.NavigateToTopLevelDestination(
                            TopLevelDestination.Prices
                        )
                    )
                }
            }
        }

        uri.toString().startsWith(
            "https://exchange.example/news"
        ) -> navigateAndPop(this, NavRoutes.News.NewsRoute)

        // The prefix ends with a slash, so ".../investment/dual-investment" without a trailing
        // slash matches no branch and does nothing.
        uri.toString().startsWith(
            "https://exchange.example/investment/dual-investment/"
        ) -> navigateAndPop(
            this,
            NavRoutes.DualInvestment.DualInvestmentMain(false)
        )

        uri.toString().startsWith(
            "https://exchange.example/dashboard/calculator"
        ) -> navigateAndPop(
            this,
            NavRoutes.CalculatorNavigationRoute,
        )

        uri.toString().startsWith("https://exchange.example/dashboard/ticket") -> {
            viewModel.dispatch(
                MainActivityUiAction.HandleIntentWithLoginCheck(
                    NavRoutes.Profile.AddTicketNavigationRoute(false)
                )
            )
        }

        uri.toString().startsWith("https://exchange.example/auth") -> {
            val bonus = uri?.getQueryParameter("bonus")
            val refCode = uri?.getQueryParameter("referral") ?: ""
            // An absent bonus parameter or bonus=0 gives false; any other value, even an empty
            // one, gives true. A missing referral is passed on as an empty string.
            val hasBonus = bonus != null && bonus != "0"

            viewModel.dispatch(
                MainActivityUiAction.HandleBonusDeepLink(
                    referral = refCode,
                    shouldCheckBonus = hasBonus
                )
            )
        }

        uri.toString()
            .startsWith("https://exchange.example/dashboard/wallet/portfolio") -> viewModel.dispatch(
            MainActivityUiAction.HandleIntentWithLoginCheck(
                NavRoutes.PortfolioNavigationRoute
            )
        )

        uri.toString()
            .startsWith("https://exchange.example/bit-gift") -> viewModel.dispatch(
            MainActivityUiAction.HandleIntentWithLoginCheck(
                NavRoutes.Gifts.GiftsNav
            )
        )

        uri.toString().startsWith(
            "https://exchange.example/academy"
        ) -> navigateAndPop(
            this,
            NavRoutes.Profile.AcademyNavigationRoute
        )

        // The four wallet-type prefixes, like deposit, history, withdraw, portfolio and
        // micro-asset-conversion above, must precede the bare dashboard/wallet branch, which opens
        // the wallet tab with a null type.
        uri.toString().startsWith(
            "https://exchange.example/dashboard/wallet/user"
        ) -> navigateToWallet(this, TopLevelDestination.Wallet(WalletType.Main))

        uri.toString().startsWith(
            "https://exchange.example/dashboard/wallet/bot"
        ) -> navigateToWallet(this, TopLevelDestination.Wallet(WalletType.TradingBots))

        uri.toString().startsWith(
            "https://exchange.example/dashboard/wallet/leverage"
        ) -> navigateToWallet(this, TopLevelDestination.Wallet(WalletType.Margin))

        uri.toString().startsWith(
            "https://exchange.example/dashboard/wallet/investment"
        ) -> navigateToWallet(this, TopLevelDestination.Wallet(WalletType.Investment))

        uri.toString().startsWith(
            "https://exchange.example/dashboard/wallet"
        ) -> navigateToWallet(this, TopLevelDestination.Wallet(null))

        uri.toString().startsWith("https://exchange.example/dashboard/otc") -> {
            // A missing symbol parameter is passed on as an empty string rather than null.
            val symbol = uri?.getQueryParameter("symbol").orEmpty()
            viewModel.dispatch(
                MainActivityUiAction.NavigateToTrade(
                    symbol,
                )
            )
        }
    }
}

/**
 * Every direct-navigation branch goes through here, so each one carries NavRoutes.HomeNav as the
 * second argument of NavigateAndPop alongside its target route.
 */
private fun navigateAndPop(activity: MainActivity, navRoutes: NavRoutes) {
    activity.viewModel.dispatch(
        MainActivityUiAction.NavigateAndPop(
            navRoutes,
            NavRoutes.HomeNav,
        )
    )
}

/**
 * Wraps a wallet destination in NavigateToTopLevelDestination, the same action the trade and
 * prices branches dispatch directly, with no login-check action around it.
 */
private fun navigateToWallet(activity: MainActivity, wallet: TopLevelDestination.Wallet) {
    activity.viewModel.dispatch(MainActivityUiAction.NavigateToTopLevelDestination(wallet))
}
