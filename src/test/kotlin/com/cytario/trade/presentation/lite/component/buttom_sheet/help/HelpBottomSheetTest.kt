/*
 * Each test marks the app online and appends one JSON entry to a backend markets list, either help
 * questions or help videos, while holding a lock on that list. It then replaces MainActivity's
 * content with a NavHost holding only the help sheet and the video player dialog. The sheet's
 * texts therefore come from the backend, and every wait allows up to 60 seconds for them to
 * appear. The two video tests tap the node tagged "help:tutorial" and wait until the video title
 * shows twice. The last test also requires the dialog's clickable nodes to have height.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.help

import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import com.cytario.trade.presentation.lite.component.dialog.online_video_player.OnlineVideoPlayerDialog
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.markets
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.createNavTypeMap
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import kotlin.reflect.typeOf
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The lite order's help sheet, its view model built by Hilt from the route: the stand-in's questions, each opening its answer, and its tutorial video's player. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class HelpBottomSheetTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    /**
     * Matches by substring, so a title that is part of a longer text also ends the wait.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun showsTheQuestionsAndOpensAnAnswer() {
        markOnline(ApplicationProvider.getApplicationContext<Bit24ProApplication>())
        // The entry is added while holding the list's own monitor, so any backend code
        // synchronizing on this list never sees it half-changed.
        synchronized(backend.store.markets.helpQuestions) {
            backend.store.markets.helpQuestions += buildJsonObject {
                // "content" is the answer text, which is expected only after the question is
                // tapped.
                put("id", "1"); put("title", "How long does a buy take?"); put("slug", "buy-time"); put("content", "It fills at once.")
            }
        }
        // The data is seeded before the sheet is shown, so its first load can already include the
        // new entry.
        showHelpSheet()
        waitForText("How long does a buy take?")
        compose.onNodeWithText("How long does a buy take?").performClick()
        waitForText("It fills at once.")
    }

    @Test
    fun theTutorialsCoverOpensTheVideoPlayer() {
        markOnline(ApplicationProvider.getApplicationContext<Bit24ProApplication>())
        // The same video entry as the next test, added under the list's lock before the sheet
        // loads.
        synchronized(backend.store.markets.helpVideos) {
            backend.store.markets.helpVideos += buildJsonObject {
                put("title", "How to buy"); put("cover", "https://cdn.example/buy.png"); put("url", "https://cdn.example/buy.mp4"); put("type", "1")
            }
        }
        showHelpSheet()
        waitForText("How to buy")
        // onNodeWithTag requires exactly one tagged node, so this also fails if the sheet shows
        // the tutorial cover more than once.
        compose.onNodeWithTag("help:tutorial").performClick()
        // The player's dialog opens titled with the video (its title beside the sheet's own).
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("How to buy")).fetchSemanticsNodes().size == 2 }
    }

    @Test
    fun theVideosCoverHasRoomUnderItsTitle() {
        markOnline(ApplicationProvider.getApplicationContext<Bit24ProApplication>())
        synchronized(backend.store.markets.helpVideos) {
            backend.store.markets.helpVideos += buildJsonObject {
                put("title", "How to buy"); put("cover", "https://cdn.example/buy.png"); put("url", "https://cdn.example/buy.mp4"); put("type", "1")
            }
        }
        showHelpSheet()
        waitForText("How to buy")
        compose.onNodeWithTag("help:tutorial").performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("How to buy")).fetchSemanticsNodes().size == 2 }
        // The dialog's close button and the cover that plays the video each take room on screen.
        val taps = compose.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog())).fetchSemanticsNodes()
        // The failure message is the list of node sizes. At least two clickable nodes under a
        // dialog are needed, and a zero height in any of them fails.
        assertTrue(taps.map { it.size }.toString(), taps.size >= 2 && taps.all { it.size.height > 0 })
    }

    /** The help sheet of a buy shown from its route, with the video player's route beside it as liteTradeGraph has them. */
    private fun showHelpSheet() {
        val activity = compose.activity
        // setContent must run on the UI thread; it replaces whatever MainActivity had composed.
        compose.runOnUiThread {
            activity.setContent {
                // The activity is given as both the view model store owner and the context for
                // everything composed below.
                CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                    ApplyBit24Theme(darkMode = false) {
                        val navController = rememberNavController()
                        CompositionLocalProvider(LocalNavController provides navController) {
                            // Starting on the help route for a buy shows the sheet without any
                            // navigation step.
                            NavHost(navController, startDestination = NavRoutes.Trade.HelpBottomSheetRoute(OTCOrderType.Buy)) {
                                // The type map gives the route's OTCOrderType field a nav type, so
                                // entry.toRoute can rebuild the order type.
                                composable<NavRoutes.Trade.HelpBottomSheetRoute>(typeMap = createNavTypeMap(typeOf<OTCOrderType>())) { entry ->
                                    HelpBottomSheet(entry.toRoute<NavRoutes.Trade.HelpBottomSheetRoute>().orderType)
                                }
                                // The player is a dialog destination, so navigating to it from the
                                // sheet shows it in a dialog window, which isDialog() later finds.
                                dialog<NavRoutes.Trade.OnlineVideoPlayerDialogRoute> { entry ->
                                    val route = entry.toRoute<NavRoutes.Trade.OnlineVideoPlayerDialogRoute>()
                                    OnlineVideoPlayerDialog(title = route.title, url = route.url, coverUrl = route.cover)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
