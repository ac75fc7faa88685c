/*
 * Renders DualInvestmentFAQSheet under the light theme with one navigation controller passed both
 * as a parameter and through LocalNavController. The sheet gets a successful sticky state with a
 * default FAQModel, no loose events, and an action callback that records each action it sends. The
 * test waits for the question to be shown and checks that its answer is not. It then clicks the
 * question, waits for the answer, and requires exactly one FAQClicked action carrying the
 * question's text.
 */
package com.cytario.dual_investment.presentation

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.dual_investment.presentation.sheets.faq.DualInvestmentFAQSheet
import com.cytario.dual_investment.presentation.sheets.faq.FAQModel
import com.cytario.dual_investment.presentation.sheets.faq.FAQUiAction
import ir.myter.bit24.R
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The dual investment FAQ sheet: a question opens its answer and is logged by its title. */
@RunWith(RobolectricTestRunner::class)
class DualFaqSheetTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aQuestionOpensItsAnswer() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Both texts come from the app's resources, so the matchers follow whatever text the sheet
        // shows for the current locale.
        val question = context.getString(R.string.faq_what_is_dual_investment_title)
        val answer = context.getString(R.string.faq_what_is_dual_investment_content)
        // Actions are kept in the order they are sent, so the final comparison also fails if the
        // click sends more than one.
        val sent = mutableListOf<FAQUiAction>()
        compose.setContent {
            ApplyBit24Theme(darkMode = false) {
                val navController = rememberNavController()
                CompositionLocalProvider(LocalNavController provides navController) {
                    DualInvestmentFAQSheet(
                        navController = navController,
                        uiStickyState = mutableStateOf<UiState<FAQModel>>(StickyState.Success(FAQModel())),
                        uiLooseStateFlow = emptyFlow(),
                        sendAction = { sent += it },
                    )
                }
            }
        }
        compose.waitUntil(60_000) { compose.onAllNodesWithText(question).fetchSemanticsNodes().isNotEmpty() }
        // With the answer absent before the click, the later wait shows that the click, and not
        // the first render, opened it.
        assertEquals(0, compose.onAllNodesWithText(answer).fetchSemanticsNodes().size)
        compose.onNodeWithText(question).performClick()
        compose.waitUntil(60_000) { compose.onAllNodesWithText(answer).fetchSemanticsNodes().isNotEmpty() }
        // Lets the click's work settle before the recorded actions are compared.
        compose.waitForIdle()
        assertEquals(listOf(FAQUiAction.FAQClicked(question)), sent.toList())
    }
}
