/*
 * Drives the app from launch to the pro trade screen and opens its menu sheet through the button
 * tagged makerTakerButton. It then flips the switch beside the night mode label and checks both
 * the activity view model's state and the stored theme preference. The Backend is started and
 * handed to beforeLaunch while the test instance is built, so it is ready before the compose rule
 * launches MainActivity. tearDown stores the light theme again and stops the backend, so a dark
 * choice saved here does not carry into the next test.
 */
package com.cytario.trade.presentation.pro

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
import cash.bit24.testing.beforeLaunch
import cash.bit24.testing.shows
import cash.bit24.testing.tap
import cash.bit24.testing.waitFor
import com.cytario.core.domain.model.ThemeMode
import ir.myter.bit24.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The pro trade screen's menu sheet: its night mode switch turns the app dark, and the choice is kept. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ProTradeNightModeTest {
    private val backend = Backend().start().also { beforeLaunch(it) }
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()

    /**
     * The theme is reset through appPrefs, the same store the test's final assertion reads, so it
     * must be written back explicitly.
     */
    @After fun tearDown() { appPrefs(app).setThemeMode(ThemeMode.Light); backend.stop() }

    @Test fun theSheetsNightModeSwitchTurnsTheAppDark() {
        compose.tap(app.getString(R.string.trade))
        compose.waitFor { compose.shows("USDT/IRT") }
        compose.onNode(hasTestTag("makerTakerButton")).performClick()
        val nightMode = app.getString(R.string.nightMode)
        compose.waitFor { compose.shows(nightMode) }
        // The switch is the node with the Switch role that has a sibling carrying the night mode
        // text. The unmerged tree is searched because merged semantics can fold a label and its
        // switch into one node, and onFirst clicks the first match if several nodes qualify.
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Switch) and hasAnySibling(hasText(nightMode)), useUnmergedTree = true).onFirst().performClick()
        // The test waits on the view model's state first and only then reads the stored
        // preference, so the assertion runs after the switch's effect has reached the activity.
        compose.waitFor { compose.activity.viewModel.currentState().uiModel?.themeMode == ThemeMode.Dark }
        assertEquals(ThemeMode.Dark, appPrefs(app).getThemeMode())
    }
}
