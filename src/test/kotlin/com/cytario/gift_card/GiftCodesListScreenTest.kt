/*
 * Both tests issue gift codes in the backend store and sign the user in by storing a bearer token
 * in the app prefs. They start the root graph at the gifts graph, navigate to the code list, and
 * poll the main looper until a row shows. The first test sends a copy action to the list's view
 * model and reads the system clipboard. The second scrolls far enough to load the next page, then
 * compares every code in order.
 */
package com.cytario.gift_card

import android.content.ClipboardManager
import android.os.Looper
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.issueGiftCode
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.navigation.NavRoutes
import com.cytario.gift_card.presentation.gift_code_list.GiftCodesListUiAction
import com.cytario.gift_card.presentation.gift_code_list.GiftCodesListViewModel
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The gift codes list in the root graph: it shows the codes issued to the user, and copying one puts it on the clipboard. */
@RunWith(RobolectricTestRunner::class)
class GiftCodesListScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    /**
     * Started for each test instance and stopped in tearDown.
     */
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theListShowsTheUsersGiftCodes() {
        val user = backend.store.register("09120000043", "98")
        backend.store.issueGiftCode(user, "WELCOME5", "Welcome gift", "USDT", BigDecimal("5"))
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        // Set before the graph is shown, so the list's first load runs with this user's token.
        appPrefs(app).putString("token", "Bearer " + backend.store.issueToken(user))
        // The list stands in the gifts graph, whose start is the gifts screen.
        val nav = compose.showRootGraph(NavRoutes.Gifts.GiftsNav)
        // Navigation runs on the UI thread, on top of the gifts screen that starts the graph.
        compose.runOnUiThread { nav.navigate(NavRoutes.Gifts.GiftCodeLists) }
        // Each poll idles Robolectric's main looper, so posted work and responses are handled
        // between checks.
        compose.waitUntil(60_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodes(hasText("WELCOME5")).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("Welcome gift").assertExists()
        // The view model is scoped to the list's back stack entry; the copy action is sent to it
        // directly instead of through a click.
        ViewModelProvider(nav.currentBackStackEntry!!)[GiftCodesListViewModel::class.java].sendAction(GiftCodesListUiAction.OnCopyClicked("WELCOME5"))
        compose.waitForIdle()
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        // Only the first item of the primary clip is read.
        assertEquals("WELCOME5", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun theSecondPageBringsTheCodesAfterTheFirstPage() {
        val user = backend.store.register("09120000044", "98")
        // Eleven codes: the stand-in's first page holds ten, the second the last one.
        val codes = (1..11).map { "CODE$it" }
        codes.forEach { backend.store.issueGiftCode(user, it, "Gift $it", "USDT", BigDecimal("5")) }
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        appPrefs(app).putString("token", "Bearer " + backend.store.issueToken(user))
        val nav = compose.showRootGraph(NavRoutes.Gifts.GiftsNav)
        compose.runOnUiThread { nav.navigate(NavRoutes.Gifts.GiftCodeLists) }
        compose.waitUntil(60_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodes(hasText("CODE1")).fetchSemanticsNodes().isNotEmpty()
        }
        // Fetched from the current entry, the same one the list screen uses.
        val model = ViewModelProvider(nav.currentBackStackEntry!!)[GiftCodesListViewModel::class.java]
        // The list's last row asks for the next page; the list ends once the last page is in.
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("CODE10"))
        compose.waitUntil(60_000) {
            shadowOf(Looper.getMainLooper()).idle()
            // Polls the paging state until it marks the last page as loaded.
            model.listState.list.endReached
        }
        // List equality checks both order and count: CODE1 through CODE11, with no repeats and
        // none missing.
        assertEquals(codes, model.listState.list.items.map { it.code })
    }
}
