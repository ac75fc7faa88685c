/*
 * Tests OTCOrdersTab directly, without the app's Hilt graph: the test application is a plain
 * Application, so setUp builds the view model by hand from the network module's client, through
 * the API service, remote data source, repository and use case. setUp starts a Backend, registers
 * a user with three orders, marks the context online and saves the user's bearer token before it
 * builds the client. The tests compose the tab, then count nodes by text to check what the list
 * holds before and after filtering.
 */
package com.garlania.bit24.presentation.otcTab

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.OtcOrder
import backend.otc
import cash.bit24.app.AppModule
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.domain.util.UtilModule
import com.cytario.core.navigation.EmptyResultRecipient
import com.cytario.data.remote.network.NetworkModule
import com.cytario.services.lite.otc.data.remote.networking.api.OTCApiServiceImpl
import com.cytario.services.lite.otc.data.repository.repository.OTCRepositoryImpl
import com.cytario.services.lite.otc.data.source.OTCRemoteDataSourceImpl
import com.cytario.services.lite.otc.domain.usecase.GetOrderListUseCase
import com.cytario.util.common.network.NetworkConnectionUtil
import ir.myter.bit24.R
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The orders history's OTC tab against the stand-in: the user's lite orders listed, newest first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OTCOrdersTabTest {
    @get:Rule
    val compose = createComposeRule()
    private lateinit var backend: Backend
    private lateinit var viewModel: OTCTabViewModel

    @Before
    fun setUp() {
        backend = Backend().start()
        val user = backend.store.register("09120000007", "98")
        val now = System.currentTimeMillis() / 1000
        backend.store.otc.orders += OtcOrder(1, user.id, true, "BTC", "IRT", BigDecimal("0.001"), BigDecimal("3600000"), BigDecimal("3600000000"), now)
        // This is the order that the sell filter later keeps.
        backend.store.otc.orders += OtcOrder(2, user.id, false, "ETH", "USDT", BigDecimal("0.5"), BigDecimal("1500"), BigDecimal("3000"), now)
        // Older than the last 90 days that the tab asks for by default.
        backend.store.otc.orders += OtcOrder(3, user.id, true, "ETH", "USDT", BigDecimal("2"), BigDecimal("6000"), BigDecimal("3000"), now - 100 * 86_400)
        val context = ApplicationProvider.getApplicationContext<Application>()
        markOnline(context)
        val json = AppModule().provideJson()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(context), json) }
        // Written before userUtil and the client are built from these prefs.
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        val userUtil = UtilModule().let { it.provideUserUtil(prefs, it.provideProtoDataStore(context, json), CoroutineScope(Dispatchers.IO)) }
        val client = NetworkModule.provideBotHttpClient(json, userUtil, context)
        // The Backend's responses reach the view model through the API service, the remote data
        // source (which also checks connectivity), the repository and the use case.
        viewModel = OTCTabViewModel(GetOrderListUseCase(OTCRepositoryImpl(OTCRemoteDataSourceImpl(OTCApiServiceImpl(client), NetworkConnectionUtil(context)))))
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun showsTheUsersOrders() {
        compose.setContent { OTCOrdersTab(EmptyResultRecipient(), rememberNavController(), viewModel) }
        // Each order shows its coin and its amount in that coin.
        compose.waitUntil(60_000) { compose.onAllNodesWithText("0.5 ETH", substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.waitUntil(60_000) { compose.onAllNodesWithText("0.001 BTC", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * Counts the nodes whose text contains the given text, so a row listed twice gives 2, and the
     * waits can require exactly one.
     */
    private fun count(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().size

    /** The filter sheet keeps the sell orders only; removing the filters lists every order of the range once. */
    @Test
    fun theFilterSheetNarrowsTheListAndRemovingItListsEachOrderOnce() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        compose.setContent { OTCOrdersTab(EmptyResultRecipient(), rememberNavController(), viewModel) }
        // Requires exactly one of each, so a duplicated row keeps this waiting until it fails.
        compose.waitUntil(60_000) { count("0.001 BTC") == 1 && count("0.5 ETH") == 1 }
        // The order of 100 days ago is outside the default range.
        assertEquals(0, count("2 ETH"))

        compose.onNodeWithText(app.getString(R.string.filters)).performClick()
        // The show button counting once means the filter sheet is open.
        compose.waitUntil(60_000) { count(app.getString(R.string.show)) == 1 }
        // The sheet's sell chip (the list's sell badge comes first).
        compose.onAllNodesWithText(app.getString(R.string.sell)).onLast().performClick()
        compose.onNodeWithText(app.getString(R.string.show)).performClick()
        // The buy BTC order leaves the list, while the sell ETH order stays, shown once.
        compose.waitUntil(60_000) { count("0.001 BTC") == 0 && count("0.5 ETH") == 1 }

        // After filtering, the filters label can match more than one node, so the last one is
        // clicked.
        compose.onAllNodesWithText(app.getString(R.string.filters)).onLast().performClick()
        compose.waitUntil(60_000) { count(app.getString(R.string.remove_filters)) == 1 }
        compose.onNodeWithText(app.getString(R.string.remove_filters)).performClick()
        compose.waitUntil(60_000) { count("0.001 BTC") == 1 }
        // Lets any late reload settle before the check that the ETH order has not been added a
        // second time.
        compose.waitForIdle()
        assertEquals(1, count("0.5 ETH"))
        // Once the filters are removed, the view model's state holds no order type.
        assertEquals(null, viewModel.currentState().uiModel?.selectedOrderType)
    }
}
