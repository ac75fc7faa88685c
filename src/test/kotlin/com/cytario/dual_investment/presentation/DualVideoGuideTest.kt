package com.cytario.dual_investment.presentation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.test.hasScrollAction
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.dual_investment.presentation.conslist.CoinsListScreen
import com.cytario.dual_investment.presentation.conslist.CoinsListViewModel
import com.cytario.dual_investment.presentation.sheets.videoGuide.VideoGuideModel
import ir.myter.bit24.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The dual investment video guide, from the coin list: the FAQ's tutorial button opens it, its
 * player is given the guide's video and told to play, the player's play/pause button acts on it,
 * and the sheet's close button closes it and releases the player. A first visit opens it on its own.
 * (No media is served under Robolectric: nothing here waits for playback.)
 */
@RunWith(RobolectricTestRunner::class)
// Hosted in MainActivity, so the sheets' dialogs, whose context is the host activity, find Hilt's
// view models as in the app.
@Config(qualifiers = "w400dp-h3000dp")
class DualVideoGuideTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    private fun showCoinList(firstVisit: Boolean): CoinsListViewModel {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        if (!firstVisit) prefs.clearDualInvestmentIntroduction()
        val activity = compose.activity
        val coins = ViewModelProvider(activity)[CoinsListViewModel::class.java]
        compose.runOnUiThread { activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                ApplyBit24Theme(darkMode = false) {
                    CoinsListScreen(rememberNavController(), rememberNavController(), coins)
                }
            }
        } }
        return coins
    }

    /** The guide's player view, in the window of the sheet's dialog. */
    private fun playerView(): PlayerView? {
        fun find(view: View): PlayerView? = view as? PlayerView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        // Every window's root view (the sheet's dialog has its own window).
        val global = Class.forName("android.view.WindowManagerGlobal")
        val roots = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
        return roots.filterIsInstance<View>().firstNotNullOfOrNull(::find)
    }

    private fun guideTitle() = ApplicationProvider.getApplicationContext<Bit24ProApplication>().getString(R.string.how_to_invest)

    @Test
    fun theTutorialButtonOpensTheGuideWhoseControlsAct() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val coins = showCoinList(firstVisit = false)
        waitUntil { coins.uiState.value.uiModel?.coinsListPagingState?.items?.isNotEmpty() == true }
        assertFalse(coins.uiState.value.uiModel!!.showVideoSheet)

        compose.onNode(hasText(app.getString(R.string.faq)) and hasClickAction()).performClick()
        waitUntil { compose.onAllNodes(hasText(app.getString(R.string.tutorialVideo))).fetchSemanticsNodes().isNotEmpty() }
        // The tutorial's round button, under the questions (the sheet scrolled to its end): the
        // one right above its caption.
        compose.onNode(hasScrollAction() and hasText(app.getString(R.string.tutorialVideo))).performTouchInput { swipeUp() }
        compose.waitForIdle()
        val caption = compose.onNode(hasText(app.getString(R.string.tutorialVideo)), useUnmergedTree = true).fetchSemanticsNode().boundsInRoot
        val above = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().indexOfFirst { node ->
            node.boundsInRoot.let { it.bottom <= caption.top + 1 && it.left <= caption.center.x && caption.center.x <= it.right && caption.top - it.bottom < it.height }
        }
        compose.onAllNodes(hasClickAction())[above].performClick()

        // The FAQ closes and the guide opens, its player given the guide's video and told to play.
        waitUntil { compose.onAllNodes(hasText(guideTitle())).fetchSemanticsNodes().isNotEmpty() && playerView()?.player != null }
        val model = coins.uiState.value.uiModel!!
        assertTrue(model.showVideoSheet && !model.showFAQSheet)
        val player = playerView()!!.player as ExoPlayer
        assertEquals(VideoGuideModel().videoLink, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        waitUntil { player.playWhenReady }

        // The player's play/pause button turns what it shows (pause while it plays; play once paused
        // or after a failed load, which it then tries again).
        val button = playerView()!!.findViewById<View>(androidx.media3.ui.R.id.exo_play_pause)!!
        val showedPlay = Util.shouldShowPlayButton(player)
        button.performClick()
        assertNotEquals(showedPlay, Util.shouldShowPlayButton(player))

        // The sheet's close button closes it, and the player is stopped and released.
        compose.onNode(hasClickAction() and hasAnySibling(hasText(guideTitle())), useUnmergedTree = true).performClick()
        waitUntil { coins.uiState.value.uiModel?.showVideoSheet == false && player.isReleased }
        waitUntil { compose.onAllNodes(hasText(guideTitle())).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aFirstVisitOpensTheGuideOnce() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val coins = showCoinList(firstVisit = true)
        waitUntil { compose.onAllNodes(hasText(guideTitle())).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(coins.uiState.value.uiModel!!.showVideoSheet)
        // The visit is remembered, so the next one does not open it again.
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        assertFalse(prefs.shouldShowDualInvestmentIntroduction())
    }
}
