/*
 * Creates, lists, toggles, edits and deletes price reminders through the app's real use cases over
 * one repository, data source, API service and HTTP client, against a Backend started for each
 * test. setUp registers a user and saves the user's bearer token before building the client, so
 * every call acts as that user. create and list wrap the use cases and return the final emission
 * of their flows. Reminders come back grouped by coin, and children picks one coin's group, so the
 * tests check both single reminders and whole coins. The second test fills a coin up to
 * REMINDER_LIMIT.
 */
package com.cytario.services.reminder

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.REMINDER_LIMIT
import cash.bit24.app.AppModule
import cash.bit24.testing.markOnline
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.DataResultErrorType
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.domain.util.UtilModule
import com.cytario.data.remote.network.NetworkModule
import com.cytario.services.reminder.data.remote.networking.api.ReminderApiServiceImpl
import com.cytario.services.reminder.data.repository.repository.ReminderRepositoryImpl
import com.cytario.services.reminder.data.source.ReminderRemoteDataSourceImpl
import com.cytario.services.reminder.domain.entity.reminder.NotificationType
import com.cytario.services.reminder.domain.entity.reminder.Reminder
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangeDirection
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangesTimeFrame
import com.cytario.services.reminder.domain.entity.reminder.ReminderItem
import com.cytario.services.reminder.domain.entity.reminder.ReminderType
import com.cytario.services.reminder.domain.entity.reminder.RemindersList
import com.cytario.services.reminder.domain.usecase.CreateReminderUseCase
import com.cytario.services.reminder.domain.usecase.DeleteChildReminderUseCase
import com.cytario.services.reminder.domain.usecase.DeleteMainReminderUseCase
import com.cytario.services.reminder.domain.usecase.GetRemindersListUseCase
import com.cytario.services.reminder.domain.usecase.ToggleChildReminderStatusUseCase
import com.cytario.services.reminder.domain.usecase.ToggleMainReminderStatusUseCase
import com.cytario.services.reminder.domain.usecase.UpdateReminderUseCase
import com.cytario.util.common.network.NetworkConnectionUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Price reminders through the app's services (use cases, source, API service, its HttpClient) and the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemindersServiceTest {
    private lateinit var backend: Backend
    /**
     * Built fresh in setUp; every use case in the tests wraps this instance.
     */
    private lateinit var repository: ReminderRepositoryImpl

    @Before
    fun setUp() {
        backend = Backend().start()
        val user = backend.store.register("09120000002", "98")
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Robolectric's default network has no internet capability; the app asks for it before each call.
        markOnline(context)
        val json = AppModule().provideJson()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(context), json) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        val userUtil = UtilModule().let {
            it.provideUserUtil(prefs, it.provideProtoDataStore(context, json), CoroutineScope(Dispatchers.IO))
        }
        val client = NetworkModule.provideBotHttpClient(json, userUtil, context)
        repository = ReminderRepositoryImpl(ReminderRemoteDataSourceImpl(ReminderApiServiceImpl(client), NetworkConnectionUtil(context)))
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Each reminder notifies by push and email with a base price of 60,000 and is enabled. Only
     * PercentBase gets a limit, OneHourAgo in minutes. For a PercentBase reminder the target is
     * the percent, such as "5".
     */
    private fun create(coin: String, type: ReminderType, target: String?, direction: ReminderChangeDirection? = null) = runBlocking {
        CreateReminderUseCase(repository).createReminder(
            type = type,
            notifyVia = listOf(NotificationType.PUSH, NotificationType.EMAIL),
            quoteCurrency = "USDT",
            coinSymbol = coin,
            targetPrice = target,
            limit = if (type == ReminderType.PercentBase) ReminderChangesTimeFrame.OneHourAgo.minutes else null,
            isEnabled = true,
            basePrice = "60000",
            direction = direction
        ).last()
    }

    /**
     * First page of all coins; an Error result fails the test at the cast.
     */
    private fun list(): RemindersList = runBlocking {
        (GetRemindersListUseCase(repository).getRemindersList(null, "1").last() as DataResult.Success).data as RemindersList
    }

    /**
     * single fails the test if the coin has no group, or more than one.
     */
    private fun children(list: RemindersList, coin: String): List<ReminderItem> =
        list.remindersList.orEmpty().single { it.coinSymbol == coin }.reminders.orEmpty()

    @Test
    fun remindersAreKeptAsCreatedToggledEditedAndDeleted() = runBlocking {
        assertTrue(create("BTC", ReminderType.PriceBase, "70000") is DataResult.Success)
        assertTrue(create("BTC", ReminderType.PercentBase, "5", ReminderChangeDirection.UP) is DataResult.Success)
        assertTrue(create("ETH", ReminderType.PriceBase, "4000") is DataResult.Success)

        // Groups are listed by the lowercase symbol, though the reminders were created as "BTC".
        var btc = children(list(), "btc")
        assertEquals(2, btc.size)
        val price = btc.single { it.type == ReminderType.PriceBase }
        assertEquals("70000", price.targetPrice)
        assertEquals(listOf(NotificationType.PUSH, NotificationType.EMAIL), price.notifyVia)
        val percent = btc.single { it.type == ReminderType.PercentBase }
        // The limit sent as OneHourAgo's minutes comes back as the same time frame.
        assertEquals(ReminderChangesTimeFrame.OneHourAgo, percent.changesTimeFrame)
        assertEquals(ReminderChangeDirection.UP, percent.changeDirection)

        // One reminder switches off; the coin's switch then turns all of them off, then on.
        ToggleChildReminderStatusUseCase(repository).toggleChildReminderStatus(price.id!!).last()
        assertFalse(children(list(), "btc").single { it.id == price.id }.reminderIsActive)
        ToggleMainReminderStatusUseCase(repository).toggleMainReminderStatus("btc").last()
        // The main switch set every reminder off, including the still-active percent one, instead
        // of flipping each one.
        assertTrue(children(list(), "btc").none { it.reminderIsActive })
        ToggleMainReminderStatusUseCase(repository).toggleMainReminderStatus("btc").last()
        assertTrue(children(list(), "btc").all { it.reminderIsActive })

        // The same positional order as create: id, type, channels (now only SMS), quote, coin,
        // target 75,000, no limit, disabled, base price, no direction.
        val edited = UpdateReminderUseCase(repository).updateReminder(
            price.id!!, ReminderType.PriceBase, listOf(NotificationType.SMS), "USDT", "BTC", "75000", null, false, "60000", null
        ).last()
        assertEquals("75000", ((edited as DataResult.Success).data as Reminder).reminderData!!.targetPrice)

        DeleteChildReminderUseCase(repository).deleteChildReminder(percent.id!!).last()
        btc = children(list(), "btc")
        assertEquals(listOf(price.id), btc.map { it.id })
        // The edit replaced the channels rather than adding SMS to them.
        assertEquals(listOf(NotificationType.SMS), btc.single().notifyVia)

        // Deleting the coin's main reminder removes all of its reminders, the other coin stays.
        DeleteMainReminderUseCase(repository).deleteMainReminder("btc").last()
        // The only group left is ETH's.
        assertEquals(listOf("eth"), list().remindersList.orEmpty().map { it.coinSymbol })
    }

    @Test
    fun invalidRemindersAndTheLimitAreRefused() {
        // A PercentBase reminder with no direction is refused as UNPROCESSABLE, keyed on
        // "change_direction".
        val noDirection = create("BTC", ReminderType.PercentBase, "5") as DataResult.Error
        assertEquals(DataResultErrorType.UNPROCESSABLE, noDirection.type)
        assertEquals("change_direction", noDirection.errors!!.single().key)
        // The refused reminder takes no slot, as REMINDER_LIMIT more still succeed; each one gets
        // its own target price, 70000, 70001 and so on.
        repeat(REMINDER_LIMIT) { assertTrue(create("BTC", ReminderType.PriceBase, "${70000 + it}") is DataResult.Success) }
        val overLimit = create("BTC", ReminderType.PriceBase, "80000") as DataResult.Error
        // One over the limit is refused with the error keyed on "coin_symbol".
        assertEquals("coin_symbol", overLimit.errors!!.single().key)
        // The listing reports the per-coin limit as a string.
        assertEquals(REMINDER_LIMIT.toString(), list().remindersLimitOnEachCoin)
    }
}
