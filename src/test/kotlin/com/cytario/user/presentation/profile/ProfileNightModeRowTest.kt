/*
 * Launches with a registered user and opens the profile menu through the home profile button. It
 * clicks the Switch-role node that has a sibling with the night mode text, then waits for the
 * activity's view model to report the dark theme before checking the stored theme. tearDown stores
 * light again, forgets the session and stops the backend, so the persisted dark choice does not
 * reach later tests.
 */
package com.cytario.user.presentation.profile

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
import cash.bit24.testing.beforeLaunch
import cash.bit24.testing.forgetSession
import cash.bit24.testing.shows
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

/** The profile menu's night mode row: its switch turns the app dark, and the choice is kept. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ProfileNightModeRowTest {
    private val backend = Backend().start()
    private val user = beforeLaunch(backend, backend.store.register("09123110002", "98").also { it.password = "Secret123" })!!
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()

    @After fun tearDown() { appPrefs(app).setThemeMode(ThemeMode.Light); forgetSession(); backend.stop() }

    @Test fun theNightModeSwitchTurnsTheAppDark() {
        // Counting matching nodes does not throw while the button is not yet composed, unlike
        // onNode.
        compose.waitFor { compose.onAllNodes(hasTestTag("home:profileButton")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasTestTag("home:profileButton")).performClick()
        val nightMode = app.getString(R.string.nightMode)
        compose.waitFor { compose.shows(nightMode) }
        // onNode searches the merged tree and needs exactly one match, so a second switch beside
        // the same label would make the click fail.
        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Switch) and hasAnySibling(hasText(nightMode))).performClick()
        // The view model's state is awaited before the stored preference is read, so the assertion
        // runs after the switch's effect has been applied.
        compose.waitFor { compose.activity.viewModel.currentState().uiModel?.themeMode == ThemeMode.Dark }
        assertEquals(ThemeMode.Dark, appPrefs(app).getThemeMode())
    }
}
