/*
 * Checks, without the app's activity, that securitySettingsGraph registers TwoFaRoute and that
 * VerifyGoogleScreenContent sends OnVerify from its button. A bare NavHostController with a
 * ComposeNavigator builds the graph and navigates to the route. The screen content is then
 * composed on its own from a fixed Success state, an empty event flow and a lambda that records
 * each action.
 */
package com.cytario.security.presentation.pages.verify_google_two_fa

import android.app.Application
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import com.cytario.core.domain.model.VerificationFor
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.security.presentation.navigation.securitySettingsGraph
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The 2FA step on screen: the security graph holds its route, and its code field and confirm button send their actions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VerifyGoogleTwoFaScreenTest {
    /**
     * A plain compose rule with a bare Application, so none of the app's start-up runs.
     */
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theSecurityGraphHoldsTheTwoFaStepAndItsButtonVerifies() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Composable destinations need a ComposeNavigator, so it is added before the graph is set.
        val navController = NavHostController(app).apply { navigatorProvider.addNavigator(androidx.navigation.compose.ComposeNavigator()) }
        navController.graph = navController.createGraph(startDestination = NavRoutes.SecuritySettings.SecuritySettingsDestination) {
            securitySettingsGraph(navController)
        }
        navController.navigate(NavRoutes.TwoFa.TwoFaRoute)
        assertTrue(navController.currentDestination!!.hasRoute(NavRoutes.TwoFa.TwoFaRoute::class))

        val actions = mutableListOf<VerifyGoogleTwoFaAction>()
        // A full six-digit code with autoVerify off; the expected action list holds only OnVerify,
        // the one sent by the button.
        val state = MutableStateFlow<UiState<VerifyGoogleTwoFaModel>>(StickyState.Success(VerifyGoogleTwoFaModel(VerificationFor.Deposit, otp = "123456", autoVerify = false)))
        compose.setContent { VerifyGoogleScreenContent(null, state.collectAsState(), emptyFlow(), { actions += it }) }
        compose.onNodeWithTag("twoFa:otp").assertExists()
        compose.onNodeWithTag("two_fa_button").performClick()
        // runOnIdle reads the list after the click has been handled.
        compose.runOnIdle { assertEquals(listOf<VerifyGoogleTwoFaAction>(VerifyGoogleTwoFaAction.OnVerify), actions) }
    }
}
