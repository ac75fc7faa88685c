package com.cytario.club

import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.magicBox
import backend.spendableScore
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.club.presentation.navigation.clubGraph
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.theme.ApplyBit24Theme
import ir.myter.bit24.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The missions tab's magic box (the club screen's fourth tab, through the root graph's clubGraph),
 * its view model from the app's Hilt graph: the member's first step offers its score, taken when
 * clicked; the next step is then locked, the time until its score counting down.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp") // tall enough for the magic box below the categories' missions
class ClubMagicBoxTest {
    @get:Rule
    val compose = createComposeRule()
    private val backend = Backend().start()

    private var activity: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        activity?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    /** A clickable node whose only text is [text] (the magic box's step, not a mission card that also says it). */
    private fun button(text: String) = hasClickAction() and SemanticsMatcher("only text $text") {
        it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf(text)
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /** Opens the club's missions tab for a logged-in member ([user]). */
    private fun openMissionsTab(app: Bit24ProApplication, user: backend.User) {
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).create().also { this.activity = it }.get()
        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                ApplyBit24Theme(darkMode = false) {
                    val navController = rememberNavController()
                    CompositionLocalProvider(LocalNavController provides navController) {
                        NavHost(navController, startDestination = NavRoutes.Club.ClubDestination(position = 3)) {
                            clubGraph(navController)
                        }
                    }
                }
            }
        }
    }

    @Test
    fun aMemberTakesTheMagicBoxStepsScoreAndTheNextWaits() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = backend.store.register("09120000101", "98")
        openMissionsTab(app, user)
        val getScore = app.getString(R.string.getScore)
        waitFor { shown(app.getString(R.string.magic_box_section_title)) && compose.onAllNodes(button(getScore)).fetchSemanticsNodes().isNotEmpty() }
        val before = backend.store.spendableScore(user)
        compose.onNode(button(getScore)).performClick()

        waitFor { backend.store.magicBox(user).taken == 1 }
        assertEquals(before + 10, backend.store.spendableScore(user))
        // The second step waits a day: its day shown locked, the time left counting down, no score offered.
        waitFor { shown(app.getString(R.string.club_magic_box_section_until_next_score)) && shown(app.getString(R.string.number_day, 2)) }
        assertEquals(0, compose.onAllNodes(button(getScore)).fetchSemanticsNodes().size)
    }

    /** The last step opens the final box: its score taken, the dialog tells it (it was built and never shown). */
    @Test
    fun theLastStepOpensTheFinalBoxDialog() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = backend.store.register("09120000102", "98")
        backend.store.magicBox(user).taken = 6 // the six days before, taken long ago
        openMissionsTab(app, user)
        val openFinalBox = app.getString(R.string.club_magic_box_open_final_box)
        waitFor { compose.onAllNodes(button(openFinalBox)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(button(openFinalBox)).performClick()

        val told = app.getString(R.string.club_magic_box_section_dialog_subtitle_message, 100)
        waitFor { shown(told) }
        assertEquals(7, backend.store.magicBox(user).taken)
    }
}
