/*
 * Takes BuyAndSellScreenViewModel from the activity, waits until its quote coin is IRT, sends
 * ChooseBaseCoin and reads the navigation route it emits as a loose state. That route is checked
 * to be a buy with an IRT target. The test then opens it from a small start entry in a NavHost set
 * as the activity's content. That entry shows "picked" followed by the symbol returned through a
 * ResultRecipientImpl. Both tests tap ETH in the picker and wait for that text. The second also
 * narrows the list by search and checks that the pick is written to a DataStore file. Loose states
 * are collected in a main-dispatcher scope that tearDown cancels.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.select_base_coin

import android.content.Context
import android.os.Looper
import androidx.datastore.dataStoreFile
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.model.BaseCoin
import com.cytario.core.navigation.JsonSerializableNavType
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipientImpl
import com.cytario.core.navigation.createNavTypeMap
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.services.lite.otc.domain.entity.Coin
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenUiActions
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenViewModel
import java.time.Duration
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The lite form's base coin picker: the form's coin button opens the picker's route for its side
 * and quote coin; the picker lists the stand-in's coins for it and the tapped coin goes back to
 * the form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class SelectBaseCoinBottomSheetTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()
    /**
     * Dispatchers.Main.immediate runs the collector on the main thread without an extra dispatch
     * hop.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @After
    fun tearDown() {
        // The collector is cancelled before the backend stops, so it does not outlive the test.
        scope.cancel()
        backend.stop()
    }

    private fun waitForText(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /** The form's coin button pressed; the picker shown from the route it opens, under a form entry showing the returned coin. */
    private fun openPickerFromTheForm() {
        markOnline(ApplicationProvider.getApplicationContext<Bit24ProApplication>())
        val activity = compose.activity
        // The view model is scoped to the activity, so it is the same instance the activity's own
        // screen obtains from that provider.
        val form = ViewModelProvider(activity)[BuyAndSellScreenViewModel::class.java]
        val events = mutableListOf<LooseState<*>>()
        // Collection starts before ChooseBaseCoin is sent, so the Navigation event is recorded
        // even if the flow keeps no past values.
        scope.launch { form.looseStateFlow.collect { events += it } }
        // One 60-second deadline is shared by both polling loops below.
        val end = System.currentTimeMillis() + 60_000
        while (form.currentState().uiModel?.selectedQuoteCoin?.symbol != "IRT") {
            check(System.currentTimeMillis() < end) { "no quote coin: ${form.currentState()}" }
            // Each pass advances the Robolectric main looper by 20 ms and sleeps 20 ms of wall
            // time. This lets delayed main-thread work and off-thread work both progress, and the
            // check reports the current state once time runs out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }

        // The form's coin button: the picker's route for a buy paid in Toman.
        form.sendAction(BuyAndSellScreenUiActions.ChooseBaseCoin)
        while (events.none { it is LooseState.Navigation }) {
            check(System.currentTimeMillis() < end) { "the picker did not open: $events" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        // The first Navigation event is cast to the picker's route; any other route type fails
        // here with a ClassCastException.
        val route = (events.first { it is LooseState.Navigation } as LooseState.Navigation).route as NavRoutes.Trade.SelectBaseCoinBottomSheetRoute
        assertEquals(OTCOrderType.Buy, route.orderType)
        // The route's target is the quote coin awaited above, so IRT here shows the route carries
        // the form's current quote coin.
        assertEquals("IRT", route.target.symbol)

        compose.runOnUiThread {
            activity.setContent {
                CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                    ApplyBit24Theme(darkMode = false) {
                        val navController = rememberNavController()
                        CompositionLocalProvider(LocalNavController provides navController) {
                            // The start destination is not the real form, only a text showing the
                            // symbol returned to it.
                            NavHost(navController, startDestination = NavRoutes.Trade.BuyAndSellRoute) {
                                // The form's entry receives the picked coin as liteTradeGraph's form does.
                                composable<NavRoutes.Trade.BuyAndSellRoute> { entry ->
                                    val recipient = remember(entry) {
                                        // The recipient is remembered per back stack entry and
                                        // decodes results sent from the picker route with
                                        // BaseCoin's serializer.
                                        ResultRecipientImpl<NavRoutes.Trade.SelectBaseCoinBottomSheetRoute, BaseCoin>(
                                            entry, NavRoutes.Trade.SelectBaseCoinBottomSheetRoute::class, JsonSerializableNavType(BaseCoin.serializer())
                                        )
                                    }
                                    // "none" means no coin has come back yet.
                                    var picked by remember { mutableStateOf("none") }
                                    // Only NavResult.Value results change the text; other results
                                    // are ignored, and a null symbol becomes an empty string.
                                    recipient.onNavResult { (it as? NavResult.Value)?.let { value -> picked = value.value.getSymbol().orEmpty() } }
                                    Text("picked $picked")
                                    // The effect navigates to the captured route when the entry
                                    // first composes and picked still reads "none".
                                    LaunchedEffect(Unit) { if (picked == "none") navController.navigate(route) }
                                }
                                // The type map covers both route fields read above, the
                                // OTCOrderType order type and the Coin target.
                                composable<NavRoutes.Trade.SelectBaseCoinBottomSheetRoute>(typeMap = createNavTypeMap(typeOf<OTCOrderType>(), typeOf<Coin>())) { entry ->
                                    SelectBaseCoinBottomSheet(entry.toRoute<NavRoutes.Trade.SelectBaseCoinBottomSheetRoute>().orderType)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Test
    fun theFormsCoinButtonOpensThePickerAndTheTappedCoinComesBack() {
        openPickerFromTheForm()
        // The stand-in's coins priced in Toman (not Toman itself).
        waitForText("ETH")
        waitForText("BTC")
        // hasText without substring matches whole texts, so this counts only nodes reading exactly
        // "IRT".
        assertEquals(0, compose.onAllNodes(hasText("IRT")).fetchSemanticsNodes().size)
        // onFirst is used because ETH can match more than one node, where onNode would fail.
        compose.onAllNodesWithText("ETH").onFirst().performClick()
        waitForText("picked ETH")
    }

    @Test
    fun aCoinPickedFromASearchIsKeptAmongTheRecentSearches() {
        openPickerFromTheForm()
        waitForText("BTC")
        // Two letters are typed so that ETH matches and BTC does not.
        compose.onNode(hasSetTextAction()).performTextInput("ET")
        // The typed search narrows the list to the coins matching it.
        // The main clock moves with the wall clock, so the debounced search is sent.
        val end = System.currentTimeMillis() + 60_000
        // The wait ends only when no BTC node remains, which shows the search filter took effect
        // rather than just that ETH is present.
        while (compose.onAllNodes(hasText("BTC")).fetchSemanticsNodes().isNotEmpty()) {
            check(System.currentTimeMillis() < end) { "the search did not narrow the list" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        waitForText("ETH")
        compose.onAllNodesWithText("ETH").onFirst().performClick()
        waitForText("picked ETH")
        // The pick is expected to be saved in the DataStore file "otc-config-02" in the app's
        // files directory. The wait re-reads that file until the quoted symbol appears, since the
        // write may land after the result shows.
        val store = ApplicationProvider.getApplicationContext<Context>().dataStoreFile("otc-config-02")
        compose.waitUntil(60_000) { store.exists() && store.readText().contains("\"ETH\"") }
    }
}
