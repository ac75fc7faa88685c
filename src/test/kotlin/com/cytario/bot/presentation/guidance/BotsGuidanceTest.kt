package com.cytario.bot.presentation.guidance

import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.cytario.bot.presentation.navigation.botsGraph
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.arguments.TutorialList
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.bots_state.Tutorial
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A bot type's guidance, registered by the bots graph: its route carries the type's tutorial cards,
 * which the screen lists in order; closing it goes back to where it was opened from.
 */
@RunWith(RobolectricTestRunner::class)
class BotsGuidanceTest {
    @get:Rule
    val compose = createComposeRule()

    private val guidance = TutorialList(
        botType = BotType.SMART_REBALANCE,
        faqUrl = "https://faq.example/smart-rebalance",
        list = listOf(
            Tutorial("Pick two to ten markets.", null, "Choose the markets"),
            Tutorial("Shares must make 100 percent.", null, "Set each share"),
        ),
    )

    private fun open(): NavHostController {
        lateinit var nav: NavHostController
        compose.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = NavRoutes.HomeNav) {
                composable<NavRoutes.HomeNav> { Text("Bots hub") }
                botsGraph(nav)
            }
        }
        compose.runOnIdle { nav.navigate(NavRoutes.Bots.BotsGuidanceNav(guidance)) }
        compose.waitUntil(60_000) { compose.waitForIdle(); compose.onAllNodesWithTextCount("Choose the markets") == 1 }
        return nav
    }

    private fun androidx.compose.ui.test.junit4.ComposeContentTestRule.onAllNodesWithTextCount(text: String) =
        onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().size

    @Test
    fun theGuidanceListsTheTypesCardsAndClosesBack() {
        val nav = open()
        compose.onNodeWithText("Pick two to ten markets.").assertExists()
        compose.onNodeWithText("Set each share").assertExists()
        compose.onNodeWithText("Shares must make 100 percent.").assertExists()
        // The screen's model holds the route's type and FAQ link.
        val viewModel = compose.runOnIdle { ViewModelProvider(nav.currentBackStackEntry!!)[BotsGuidanceViewModelViewModel::class.java] }
        assertEquals(BotType.SMART_REBALANCE, viewModel.currentModel().botType)
        assertEquals("https://faq.example/smart-rebalance", viewModel.currentModel().faqUrl)

        viewModel.onAction(BotsGuidanceUiAction.Close)
        compose.waitUntil(60_000) { compose.waitForIdle(); compose.onAllNodesWithTextCount("Bots hub") == 1 }
        assertTrue(compose.runOnIdle { nav.currentBackStackEntry?.destination?.route.orEmpty().contains("HomeNav") })
    }
}
