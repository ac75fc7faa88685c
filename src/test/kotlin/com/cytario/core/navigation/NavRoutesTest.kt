/*
 * Builds a NavHost that starts on a coin route and registers four more route types, navigates to
 * one instance of each in turn, and reads each back from the current back stack entry with
 * toRoute. The test then asserts it equals the instance that was sent. Equality after the round
 * trip shows that the Int, the null phone number, the BankAccountType value and the whole BankCard
 * survived navigation's argument encoding. Only the BankCard route is given a type map. The other
 * routes rely on navigation's own argument types.
 */
package com.cytario.core.navigation

import android.app.Application
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.cytario.services.sso.bankcard.domain.entity.BankAccountType
import com.cytario.services.sso.bankcard.domain.entity.BankCard
import kotlin.reflect.typeOf
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Routes keep their arguments across navigation: primitives, nullable, enum and JSON arguments. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavRoutesTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun argumentsSurviveNavigation() {
        // lateinit because the controller only exists once setContent composes. The loop below
        // reads it only after that.
        lateinit var nav: NavHostController
        compose.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = NavRoutes.CoinDestination("BTC")) {
                composable<NavRoutes.CoinDestination> { Text("coin") }
                composable<NavRoutes.SecurityChange2faRoute> { Text("2fa") }
                composable<NavRoutes.AuthenticationNav.ForgetPasswordEnterMobileRoute> { Text("mobile") }
                composable<NavRoutes.BankCardsDestination.ActiveBankAccountNeededDialogRoute> { Text("type") }
                // The BankCard argument has no built-in navigation type, so this type map built
                // from typeOf<BankCard>() is what lets the card be encoded and decoded.
                composable<NavRoutes.BankCardsDestination.RemoveBankCardDialogRoute>(
                    typeMap = createNavTypeMap(typeOf<BankCard>()),
                ) { Text("card") }
            }
        }
        // The many null fields also check that nulls inside the encoded card come back as nulls.
        val card = BankCard("7", "Bank", null, null, "A B", "6037991234567890", null, true, null, null, null)
        val routes = listOf(
            NavRoutes.SecurityChange2faRoute(type = 2),
            NavRoutes.AuthenticationNav.ForgetPasswordEnterMobileRoute(phoneNumber = null),
            NavRoutes.BankCardsDestination.ActiveBankAccountNeededDialogRoute(BankAccountType.IbanAccount),
            NavRoutes.BankCardsDestination.RemoveBankCardDialogRoute(card),
        )
        for (route in routes) {
            // Navigating and checking are separate runOnIdle blocks, so the navigation has settled
            // before the back stack entry is read.
            compose.runOnIdle { nav.navigate(route) }
            compose.runOnIdle {
                val entry = nav.currentBackStackEntry!!
                // toRoute needs the concrete route type, so the when picks it from the class of
                // the route that was sent. The else branch can only be the card route, the last
                // one left in the list.
                val back: Any = when (route) {
                    is NavRoutes.SecurityChange2faRoute -> entry.toRoute<NavRoutes.SecurityChange2faRoute>()
                    is NavRoutes.AuthenticationNav.ForgetPasswordEnterMobileRoute ->
                        entry.toRoute<NavRoutes.AuthenticationNav.ForgetPasswordEnterMobileRoute>()
                    is NavRoutes.BankCardsDestination.ActiveBankAccountNeededDialogRoute ->
                        entry.toRoute<NavRoutes.BankCardsDestination.ActiveBankAccountNeededDialogRoute>()
                    else -> entry.toRoute<NavRoutes.BankCardsDestination.RemoveBankCardDialogRoute>()
                }
                // A mismatch in any argument fails here, and the message shows the route whose
                // argument changed.
                assertEquals(route, back)
            }
        }
    }
}
