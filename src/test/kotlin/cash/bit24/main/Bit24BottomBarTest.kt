/*
 * Renders Bit24BottomBar inside a compose rule with Actions whose navigateToTopLevel records each
 * destination, while every other callback does nothing. It clicks the Prices tab, found by its
 * test tag, and expects exactly one recorded navigation, to Prices.
 */
package cash.bit24.main

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.presentation.navigation.Actions
import ir.myter.bit24.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The root scaffold's bottom bar switches top-level destinations through the app's actions. */
@RunWith(RobolectricTestRunner::class)
class Bit24BottomBarTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun tabOpensItsTopLevelDestination() {
        val opened = mutableListOf<TopLevelDestination>()
        val actions = Actions(
            onBackClick = {}, showFeedbackDialog = {}, navigate = { _, _ -> }, popBackStack = { _, _ -> },
            navigateToTopLevel = { opened += it }, navigateAndPop = {}, onBonusBannerClicked = {},
        )
        compose.setContent {
            Bit24BottomBar(true, TopLevelDestination.Home, actions, rememberNavController())
        }
        // The tab's test tag is its localized label, so the tag is looked up from the string
        // resource.
        val prices = ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.prices)
        compose.onNodeWithTag(prices).performClick()
        // Comparing whole lists also fails when the click navigates twice or to a second
        // destination.
        assertEquals(listOf<TopLevelDestination>(TopLevelDestination.Prices), opened)
    }
}
