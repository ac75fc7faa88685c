/*
 * Renders the wallet main screen container on its own, checked against the user's login state. Its
 * view model is built by hand around a user util that belongs to this test. Flipping the login
 * state through that util switches the screen from the login prompt to the wallet tabs. A click on
 * the Margin tab is then verified on the view model's selected tab, not on screen.
 */
package com.cytario.multi_wallet.presentation.mainScreen

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.ownUserUtil
import org.robolectric.Robolectric
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import com.cytario.core.domain.model.UserInfoState
import com.cytario.core.domain.model.WalletType
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.EmptyResultRecipient
import com.cytario.core.ui.theme.ApplyBit24Theme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wallet tab: a login prompt while logged out; once logged in, one tab a wallet, and a tab click selects it. */
@RunWith(RobolectricTestRunner::class)
class MultiWalletMainScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun loggedOutSeesTheLoginPromptAndLoggedInPicksAWalletTab() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val json = AppModule().provideJson()
        // Preferences come straight from the app's modules rather than from Hilt, serialised with
        // the same Json instance the app module provides.
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), json) }
        // The util gets a preferences file name of this test's own.
        val userUtil = ownUserUtil(app, prefs, json, "MultiWalletMainScreenTest_preferences.json")
        // The view model holds this very util, so the updateUserState call below reaches the
        // rendered screen.
        val viewModel = MultiWalletMainScreenViewModel(userUtil)
        // The tab pages' view models come from the app's Hilt graph, through a Hilt activity (its store and context).
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                ApplyBit24Theme(darkMode = false) {
                    MultiWalletMainScreenContainer(rememberNavController(), EmptyResultRecipient(), null, viewModel)
                }
            }
        }
        // Logged out: the prompt shows and no wallet tab is drawn.
        compose.onNodeWithText("Enter user account").assertExists()
        compose.onNodeWithText("Main wallet").assertDoesNotExist()

        userUtil.updateUserState(UserInfoState(isLoggedIn = true))
        // The login state reaches the UI asynchronously, hence the wait instead of an immediate
        // check.
        compose.waitUntil(60_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("Main wallet")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Enter user account").assertDoesNotExist()
        compose.onNodeWithText("Margin").performClick()
        compose.waitForIdle()
        // Idling inside the condition flushes pending recompositions and the view model's work
        // before each check of the selected tab.
        compose.waitUntil(60_000) { compose.waitForIdle(); viewModel.currentModel().selectedTab == WalletType.Margin }
        assertEquals(WalletType.Margin, viewModel.currentModel().selectedTab)
    }
}
