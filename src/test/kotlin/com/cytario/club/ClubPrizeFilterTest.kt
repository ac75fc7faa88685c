package com.cytario.club

import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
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
import java.time.Duration
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The awards tab's prize filter (the root graph's clubGraph registers its screen), its view models
 * from the app's Hilt graph: a prize type picked in the categories sheet and applied leaves the
 * tab only that type's prizes from the stand-in, the count on the filter button; the sheet opened
 * again still shows the type picked, and declining the filters brings every prize back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp") // tall enough for both prizes' cards
class ClubPrizeFilterTest {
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

    /** Waits for [condition], the main looper running (and its clock going on, for the sheet's search debounce). */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        condition()
    }

    private fun shown(text: String, substring: Boolean = false) =
        compose.onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty()

    private fun click(text: String, substring: Boolean = false) {
        waitFor { shown(text, substring) }
        compose.onAllNodes(hasText(text, substring = substring)).onFirst().performClick()
    }

    /** A member on the club's awards tab (position 2). */
    private fun openAwards(app: Bit24ProApplication) {
        val user = backend.store.register("09120000093", "98")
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
                        NavHost(navController, startDestination = NavRoutes.Club.ClubDestination(position = 2)) {
                            clubGraph(navController)
                        }
                    }
                }
            }
        }
        waitFor { shown("Trading fee discount") && shown("Toman charge") }
    }

    /** From the awards tab: the filter screen, its prize type sheet, [category] picked and added. */
    private fun pick(app: Bit24ProApplication, category: String) {
        click(app.getString(R.string.filtersWithCount, "").trim(), substring = true)
        click(app.getString(R.string.prizeTypeWithCount, "").trim(), substring = true)
        click(category)
        compose.onNode(hasText(app.getString(R.string.add)) and hasClickAction()).performClick()
        waitFor { shown(app.getString(R.string.prizeTypeWithCount, "(1)")) }
    }

    @Test
    fun aPickedPrizeTypeFiltersTheAwards() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        openAwards(app)
        pick(app, "Rial charge")
        click(app.getString(R.string.applyFilter))

        // Back on the awards tab: only the rial charge's prize, and the filter's count.
        waitFor { shown("Toman charge") && !shown("Trading fee discount") }
        waitFor { shown(app.getString(R.string.filtersWithCount, "(1)")) }
    }

    @Test
    fun theSheetKeepsThePickedTypeAndDecliningBringsEveryPrizeBack() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        openAwards(app)
        pick(app, "Fee discount")
        click(app.getString(R.string.applyFilter))
        waitFor { shown("Trading fee discount") && !shown("Toman charge") }

        // The filter screen again: its sheet shows the type picked before (one box ticked).
        click(app.getString(R.string.filtersWithCount, "(1)"))
        click(app.getString(R.string.prizeTypeWithCount, "(1)"))
        waitFor { shown("Fee discount") && compose.onAllNodes(isToggleable() and isOn()).fetchSemanticsNodes().size == 1 }
        compose.onNode(hasText(app.getString(R.string.add)) and hasClickAction()).performClick()

        click(app.getString(R.string.declineFilters))
        waitFor { shown("Trading fee discount") && shown("Toman charge") }
        waitFor { shown(app.getString(R.string.filtersWithCount, "").trim(), substring = true) && !shown("(1)", substring = true) }
    }
}
