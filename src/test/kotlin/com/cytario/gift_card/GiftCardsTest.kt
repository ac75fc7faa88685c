package com.cytario.gift_card

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.User
import backend.giftCards
import backend.wallet
import cash.bit24.app.AppModule
import cash.bit24.testing.markOnline
import com.cytario.core.domain.model.UserInfoState
import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.domain.model.profile.Profile
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.sharedPref.SharedPrefImpl
import com.cytario.core.domain.util.UserPreferencesSerializer
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.ui.component.InfoType
import com.cytario.data.remote.network.NetworkModule
import com.cytario.gift_card.presentation.receive_gift_card.GiftsUiAction
import com.cytario.gift_card.presentation.receive_gift_card.GiftsViewModel
import com.cytario.services.club.data.core.giftcard.remote.networking.api.GiftCardApiServiceImpl
import com.cytario.services.club.data.core.giftcard.remote.source.GiftCardRemoteDataSourceImpl
import com.cytario.services.club.data.core.giftcard.repository.repository.GiftCardRepositoryImpl
import com.cytario.services.club.domain.giftcard.entity.GiftHistoryType
import com.cytario.services.club.domain.giftcard.usecase.CancelGivenCardUseCase
import com.cytario.services.club.domain.giftcard.usecase.CreateGiftCardUseCase
import com.cytario.services.club.domain.giftcard.usecase.GetGivenGiftsHistoryUseCase
import com.cytario.services.club.domain.giftcard.usecase.GetReceivedGiftsHistoryUseCase
import com.cytario.services.club.domain.giftcard.usecase.ReceiveGiftUseCase
import com.cytario.util.common.network.NetworkConnectionUtil
import java.io.File
import java.math.BigDecimal
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Gift cards against the stand-in: a card made by one user is redeemed by another with its code
 * and, when asked, its password (a wrong one is told under the field); the maker cancels a card
 * nobody received and gets the amount back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GiftCardsTest {
    private lateinit var backend: Backend
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = Backend().start()
        markOnline(context)
    }

    @After
    fun stop() = backend.stop()

    /** The gift card repository and a user util signed in as [user] (KYC accepted). */
    private fun signedIn(user: User): Pair<GiftCardRepositoryImpl, UserUtil> {
        val json = AppModule().provideJson()
        val prefs = SharedPrefImpl(context.getSharedPreferences("gift-${user.mobile}", Context.MODE_PRIVATE), json)
        val userUtil = UserUtil(
            prefs,
            DataStoreFactory.create(UserPreferencesSerializer(json)) { File.createTempFile("user", ".json", context.cacheDir) },
            CoroutineScope(Dispatchers.IO),
        )
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        userUtil.updateUserState(UserInfoState(Profile(authType = AuthType.Accepted("Ali", user.mobile)), isLoggedIn = true))
        val client = NetworkModule.provideBotHttpClient(json, userUtil, context)
        return GiftCardRepositoryImpl(GiftCardRemoteDataSourceImpl(GiftCardApiServiceImpl(client), NetworkConnectionUtil(context))) to userUtil
    }

    private fun gifts(repository: GiftCardRepositoryImpl, userUtil: UserUtil) = GiftsViewModel(
        ReceiveGiftUseCase(repository),
        GetReceivedGiftsHistoryUseCase(repository),
        GetGivenGiftsHistoryUseCase(repository),
        CancelGivenCardUseCase(repository),
        userUtil,
        context,
    )

    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun create(repository: GiftCardRepositoryImpl, amount: String): DataResult<*> = runBlocking {
        CreateGiftCardUseCase(repository)(amount, "USDT", "Happy birthday", "1", "Sara", "123456", "09120000032", null).last()
    }

    @Test
    fun aCardIsRedeemedWithItsCodeThenItsPassword() {
        val maker = backend.store.register("09120000033", "98")
        backend.store.wallet.credit(maker.id, "USDT", BigDecimal("20"))
        assertTrue(create(signedIn(maker).first, "15") is DataResult.Success)
        val card = backend.store.giftCards.cards.single()

        val receiver = backend.store.register("09120000034", "98")
        val (receiverRepository, receiverUtil) = signedIn(receiver)
        // The user state is written to the DataStore off the main thread and read back from it: the
        // gifts screen checks it when a code is submitted, so the test waits until it is in.
        awaitUntil { receiverUtil.getAuthType() is AuthType.Accepted }
        val screen = gifts(receiverRepository, receiverUtil)
        val sheet = mutableListOf<Boolean>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { screen.sheetVisibilityFlow.collect { sheet += it } }
        // The code alone: the stand-in asks for the card's password, so the password sheet opens.
        screen.sendAction(GiftsUiAction.OnEnteredCode(card.code))
        screen.sendAction(GiftsUiAction.OnSubmitCodeClicked(validatePassword = false))
        awaitUntil { sheet.isNotEmpty() }
        assertEquals(listOf(true), sheet)
        // A wrong password is told under the password field.
        screen.sendAction(GiftsUiAction.OnEnteredPassword("000000"))
        screen.sendAction(GiftsUiAction.OnSubmitCodeClicked(validatePassword = true))
        awaitUntil { screen.currentModel().passwordFieldInfoType != null }
        assertTrue(screen.currentModel().passwordFieldInfoType is InfoType.Error)
        assertEquals(BigDecimal.ZERO, backend.store.wallet.total(receiver.id, "USDT"))
        // The right one: the gift is received, the sheet closes and the received history lists it.
        screen.sendAction(GiftsUiAction.OnEnteredPassword(card.password))
        screen.sendAction(GiftsUiAction.OnSubmitCodeClicked(validatePassword = true))
        awaitUntil { screen.currentModel().receivedGift != null && screen.currentModel().receivedHistories.items.isNotEmpty() }
        collecting.cancel()
        assertEquals("15", screen.currentModel().receivedGift!!.amount)
        assertEquals(false, sheet.last())
        assertEquals(BigDecimal("15"), backend.store.wallet.total(receiver.id, "USDT"))
        assertEquals("15", (screen.currentModel().receivedHistories.items.single() as GiftHistoryType.ReceivedGiftHistory).amount)
    }

    @Test
    fun cancellingAnUnreceivedCardRefundsIt() {
        val maker = backend.store.register("09120000035", "98")
        backend.store.wallet.credit(maker.id, "USDT", BigDecimal("30"))
        val (repository, userUtil) = signedIn(maker)
        create(repository, "12")
        val screen = gifts(repository, userUtil)
        awaitUntil { screen.currentModel().givenHistories.items.isNotEmpty() }
        screen.sendAction(GiftsUiAction.OnCancelClicked(screen.currentModel().givenHistories.items.single() as GiftHistoryType.GivenGiftHistory))
        screen.sendAction(GiftsUiAction.OnConfirmCancelClicked)
        awaitUntil {
            screen.currentModel().selectedGivenHistoryToCancel == null &&
                (screen.currentModel().givenHistories.items.singleOrNull() as GiftHistoryType.GivenGiftHistory?)?.isCancellable == false
        }
        assertEquals(BigDecimal("30"), backend.store.wallet.total(maker.id, "USDT"))
        assertEquals("Cancelled", (screen.currentModel().givenHistories.items.single() as GiftHistoryType.GivenGiftHistory).giftCardStatusTitle)
    }
}
