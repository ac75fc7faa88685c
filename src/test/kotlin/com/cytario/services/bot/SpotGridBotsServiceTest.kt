/*
 * Tests creating, listing and deactivating spot grid bots, and rejecting a bad price range,
 * through the app's real use cases, repository, remote data source, API service and HttpClient,
 * against a Backend started for each test. setUp registers a user, funds the main wallet and
 * stores a bearer token in the prefs that the client's user util is built from. Each test then
 * talks only to the repository. The create and activeBots helpers block on each use case's flow
 * and keep its last emission. Balances and state are checked through the same HTTP path.
 */
package com.cytario.services.bot

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.wallet
import cash.bit24.app.AppModule
import cash.bit24.testing.markOnline
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.DataResultErrorType
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.domain.util.UtilModule
import com.cytario.data.remote.network.NetworkModule
import com.cytario.services.bot.data.remote.networking.api.bots.BotsApiServiceImpl
import com.cytario.services.bot.data.remote.source.bots.BotsRemoteDataSourceImpl
import com.cytario.services.bot.data.repository.repository.bots.BotsRepositoryImpl
import com.cytario.services.bot.domain.entity.bots.BotActiveState
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.EntryPriceFilled
import com.cytario.services.bot.domain.entity.bots.spot_grid.SpotGridBot
import com.cytario.services.bot.domain.usecase.spot_grid.CreateSpotGridBotUseCase
import com.cytario.services.bot.domain.usecase.spot_grid.DeactivateSpotGridBotUseCase
import com.cytario.services.bot.domain.usecase.spot_grid.GetSpotGridBotDetailsUseCase
import com.cytario.services.bot.domain.usecase.spot_grid.GetSpotGridBotListUseCase
import com.cytario.util.common.network.NetworkConnectionUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** Spot grid bots through the app's services (use cases, source, API service, its HttpClient) and the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpotGridBotsServiceTest {
    /**
     * Started fresh in every setUp and stopped in tearDown, so each test sees a store holding only
     * the user registered below.
     */
    private lateinit var backend: Backend
    /**
     * Built last in setUp, on top of the HttpClient that carries the user's token; the tests reach
     * the Backend only through it.
     */
    private lateinit var repository: BotsRepositoryImpl

    @Before
    fun setUp() {
        backend = Backend().start()
        // The returned user's id is used both to fund the wallet and to issue the token, so the
        // bot belongs to the funded account.
        val user = backend.store.register("09120000003", "98")
        // A bot's amount comes out of the main wallet's free balance.
        backend.store.wallet.credit(user.id, "USDT", BigDecimal("1000"))
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Robolectric's default network has no internet capability; the app asks for it before each call.
        markOnline(context)
        // The app's own Json configuration is used, so requests and responses are encoded exactly
        // as the app encodes them.
        val json = AppModule().provideJson()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(context), json) }
        // The token goes into the same prefs that userUtil is built from below, and userUtil is
        // handed to the HttpClient; the "Bearer " prefix is part of the stored value.
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        val userUtil = UtilModule().let {
            it.provideUserUtil(prefs, it.provideProtoDataStore(context, json), CoroutineScope(Dispatchers.IO))
        }
        // This is the one client every call in the test goes through; nothing in the test calls
        // the Backend's HTTP routes directly.
        val client = NetworkModule.provideBotHttpClient(json, userUtil, context)
        repository = BotsRepositoryImpl(BotsRemoteDataSourceImpl(NetworkConnectionUtil(context), BotsApiServiceImpl(client)))
    }

    /**
     * Stopping here as well as starting in setUp means no Backend outlives its test.
     */
    @After
    fun tearDown() = backend.stop()

    /**
     * Every field is fixed except the price range and trigger: BTC/USDT, 10 levels, 500 invested
     * out of the 1000 credited. last() waits for the flow to finish and returns its final
     * emission, which is the result the assertions need.
     */
    private fun create(low: String, high: String, triggerPrice: String?) = runBlocking {
        CreateSpotGridBotUseCase(repository)(
            baseCoinSymbol = "BTC", quoteCoinSymbol = "USDT", lowestPrice = low, highestPrice = high, gridCount = 10,
            investAmount = "500", limitType = "percent", stopLossPrice = "10", takeProfitPrice = null,
            triggerPrice = triggerPrice, startTime = null
        ).last()
    }

    /**
     * Pagination comes back untyped from DataResult.Success, so the cast to
     * Pagination<SpotGridBot> cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    private fun activeBots(): List<SpotGridBot> = runBlocking {
        // Asks for page 1 with both filters null. The cast to Success throws if the call fails, so
        // a failed request fails the test at this point rather than reading as an empty list.
        val page = (GetSpotGridBotListUseCase(repository).getActiveBots(1, null, null).last() as DataResult.Success).data
        (page as Pagination<SpotGridBot>).results.orEmpty()
    }

    @Test
    fun spotGridBotIsCreatedListedAsActiveAndDeactivated() = runBlocking {
        // 60000 below 70000 is a valid range, so creation is expected to succeed.
        assertTrue(create("60000", "70000", "0") is DataResult.Success)

        // single() throws on zero or on several bots, so this also checks that exactly one active
        // bot exists.
        val bot = activeBots().single()
        assertEquals(BotActiveState.ACTIVE, bot.active)
        assertEquals("BTC", bot.baseCoinSymbol)
        // compareTo ignores scale, so 500 and 500.00 both pass, whereas equals would fail on a
        // different scale.
        assertEquals(0, BigDecimal("500").compareTo(bot.amount))
        // levelsCount is read back as a String, so gridCount 10 comes back as "10".
        assertEquals("10", bot.levelsCount)
        assertEquals(BotLimitType.PERCENT, bot.limitType)
        // A zero trigger price counts as no entry price.
        assertEquals(EntryPriceFilled.NOT_ENTERED, bot.entryPriceFilled)

        assertTrue(DeactivateSpotGridBotUseCase(repository)(bot.id).last() is DataResult.Success)
        // After deactivation the bot drops out of the active list.
        assertTrue(activeBots().isEmpty())
        // The details call still returns the bot after deactivation, now showing it inactive.
        val details = (GetSpotGridBotDetailsUseCase(repository)(bot.id).last() as DataResult.Success).data as SpotGridBot
        assertEquals(BotActiveState.INACTIVE, details.active)
        // A second deactivation is refused.
        assertTrue(DeactivateSpotGridBotUseCase(repository)(bot.id).last() is DataResult.Error)
    }

    @Test
    fun aGridWhoseHighestPriceIsNotAboveTheLowestIsRefused() {
        // High and low are swapped, 70000 above 60000. The cast throws if the Backend accepted the
        // bot.
        val error = create("70000", "60000", null) as DataResult.Error
        assertEquals(DataResultErrorType.UNPROCESSABLE, error.type)
        // errors!! fails the test if the error carries no field list, and single() requires
        // exactly one field error.
        assertEquals("highest_price", error.errors!!.single().key)
        // The refused request leaves no bot behind.
        assertTrue(activeBots().isEmpty())
    }
}
