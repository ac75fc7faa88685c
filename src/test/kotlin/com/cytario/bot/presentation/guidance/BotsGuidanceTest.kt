/*
 * Shows the app's root graph on the bots hub and navigates straight to the guidance route,
 * carrying a TutorialList built in the test rather than one read from the Backend. The test then
 * checks each card's title and text, and reads the screen's view model from the current back stack
 * entry to compare its type and FAQ link. It finally clicks the header's close and waits for the
 * hub's route.
 */
package com.cytario.bot.presentation.guidance

import android.os.Looper
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import cash.bit24.app.Bit24ProApplication
import ir.myter.bit24.R
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination.Companion.hasRoute
import backend.Backend
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.arguments.TutorialList
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.bots_state.Tutorial
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A bot type's guidance in the app's root graph: its route carries the type's tutorial cards, which
 * the screen lists in order; closing it goes back to the bots hub it was opened from.
 */
@RunWith(RobolectricTestRunner::class)
class BotsGuidanceTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    private val guidance = TutorialList(
        botType = BotType.SMART_REBALANCE,
        faqUrl = "https://faq.example/smart-rebalance",
        list = listOf(
            Tutorial("Pick two to ten markets.", null, "Choose the markets"),
            Tutorial("Shares must make 100 percent.", null, "Set each share"),
        ),
    )

    /**
     * Each check first moves Robolectric's main looper clock forward by 50 ms, running what has
     * fallen due, so that delayed work can progress between checks. The wait fails after 60
     * seconds.
     */
    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    @Test
    fun theGuidanceListsTheTypesCardsAndClosesBack() {
        // The app is marked online before the graph is shown.
        markOnline()
        val nav = compose.showRootGraph(NavRoutes.Bots.BotsMainNav())
        // runOnIdle makes the navigation run on the UI thread once composition has settled.
        compose.runOnIdle { nav.navigate(NavRoutes.Bots.BotsGuidanceNav(guidance)) }
        // Requiring exactly one node with the title means the first card is shown once.
        waitUntil { compose.onAllNodes(hasText("Choose the markets")).fetchSemanticsNodes().size == 1 }
        compose.onNodeWithText("Pick two to ten markets.").assertExists()
        compose.onNodeWithText("Set each share").assertExists()
        compose.onNodeWithText("Shares must make 100 percent.").assertExists()
        // The screen's model holds the route's type and FAQ link.
        val viewModel = compose.runOnIdle { ViewModelProvider(nav.currentBackStackEntry!!)[BotsGuidanceViewModelViewModel::class.java] }
        // The model's botType and faqUrl must equal those of the route's TutorialList.
        assertEquals(BotType.SMART_REBALANCE, viewModel.currentModel().botType)
        assertEquals("https://faq.example/smart-rebalance", viewModel.currentModel().faqUrl)

        // The header's close (beside the title naming the type) goes back.
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        // The header title is the bot_ string formatted with the type's name. The close has no
        // text of its own, so it is found as the clickable sibling of that title.
        val title = app.getString(R.string.bot_, app.getString(R.string.bots_smart_rebalance))
        compose.onNode(hasClickAction() and hasAnySibling(hasText(title))).performClick()
        // Passes only when the back stack's top is BotsMainNav again.
        waitUntil { nav.currentDestination?.hasRoute<NavRoutes.Bots.BotsMainNav>() == true }
    }
}
