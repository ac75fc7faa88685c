package com.cytario.invite_friends

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.ReferralCode
import backend.joinByReferral
import backend.referrals
import cash.bit24.app.AppModule
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefImpl
import com.cytario.core.domain.util.UserPreferencesSerializer
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.data.remote.network.NetworkModule
import com.cytario.invite_friends.presentation.InviteFriendsScreenUiAction
import com.cytario.invite_friends.presentation.InviteFriendsViewModel
import com.cytario.invite_friends.presentation.component.createInviteCodeSheet.CreateNewInviteCodeSheetViewModel
import com.cytario.invite_friends.presentation.component.createInviteCodeSheet.CreateNewInviteCodeUiActions
import com.cytario.invite_friends.presentation.component.createInviteCodeSheet.SuccessType
import com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myFriendsTab.MyFriendsViewModel
import com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myInviteCodesTab.MyInviteCodesTabUiActions
import com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myInviteCodesTab.MyInviteCodesViewModel
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.firebase.remote.FcmApi
import com.cytario.analytics.firebase.remote.FcmRepoImpl
import com.cytario.analytics.webengage.data.remote.WebEngageServiceImpl
import com.cytario.analytics.webengage.data.remote.repository.WebEngageRepositoryImpl
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetReferralCommissionUseCase
import com.cytario.services.sso.users.domain.usecase.referral.MakeDefaultReferralUseCase
import io.ktor.client.HttpClient
import com.cytario.services.pro.assets.data.remote.networking.api.user.UserWalletApiServiceImpl
import com.cytario.services.pro.assets.data.remote.source.UserWalletRemoteDataSourceImpl
import com.cytario.services.pro.assets.data.repository.repository.UserWalletRepositoryImpl
import com.cytario.services.pro.assets.data.assetServiceManager.AssetDataStoreModule
import com.cytario.services.pro.assets.data.remote.source.AssetServiceLocalDataSourceImpl
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetCommissionStatisticsUseCase
import com.cytario.services.sso.users.data.remote.networking.api.SSOApiServiceImpl
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.data.source.SSORemoteDataSourceImpl
import com.cytario.services.sso.users.domain.usecase.referral.CreateReferralCodeUseCase
import com.cytario.services.sso.users.domain.usecase.referral.GetFriendsReceiveRangeUseCase
import com.cytario.services.sso.users.domain.usecase.referral.GetReferralFriendsUseCase
import com.cytario.services.sso.users.domain.usecase.referral.GetReferralInfoUseCase
import com.cytario.util.common.network.NetworkConnectionUtil
import java.io.File
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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
 * Invite friends against the stand-in: the referral screen's summary, a new invite code from the
 * create sheet (its share cut from the base rate, made the default), and the friends of the details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InviteFriendsTest {
    private lateinit var backend: Backend
    private lateinit var sso: SSORepositoryImpl
    private lateinit var wallet: UserWalletRepositoryImpl
    private lateinit var client: HttpClient
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private val mobile = "09120000021"

    @Before
    fun start() {
        backend = Backend().start()
        markOnline(context)
        val json = AppModule().provideJson()
        val prefs = SharedPrefImpl(context.getSharedPreferences("invite-friends", Context.MODE_PRIVATE), json)
        val userUtil = UserUtil(
            prefs,
            DataStoreFactory.create(UserPreferencesSerializer(json)) { File.createTempFile("user", ".json", context.cacheDir) },
            CoroutineScope(Dispatchers.IO),
        )
        val user = backend.store.register(mobile, "98")
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        client = NetworkModule.provideBotHttpClient(json, userUtil, context)
        val network = NetworkConnectionUtil(context)
        sso = SSORepositoryImpl(SSORemoteDataSourceImpl(network, SSOApiServiceImpl(client, json)))
        wallet = UserWalletRepositoryImpl(
            UserWalletRemoteDataSourceImpl(UserWalletApiServiceImpl(client), network),
            AssetServiceLocalDataSourceImpl(AssetDataStoreModule().provideAssetDataStore(context, json)),
        )
    }

    @After
    fun stop() = backend.stop()

    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    @Test
    fun referralScreenShowsTheSummaryAndANewDefaultCodeFromTheCreateSheet() {
        val owner = backend.store.user(mobile)!!
        backend.store.joinByReferral(backend.store.register("09120000022", "98"), owner.referralCode)
        val screen = InviteFriendsViewModel(context, GetReferralInfoUseCase(sso), GetCommissionStatisticsUseCase(wallet))
        val model = { screen.uiState.value.uiModel }
        awaitUntil { model()?.referralInfo != null && model()?.commissionStatistics != null }
        assertEquals(owner.referralCode, model()!!.referralInfo!!.defaultReferral!!.code)
        assertEquals("1", model()!!.commissionStatistics!!.commissionStatistics!!.invitedTradersCount)

        // The sheet offers the stand-in's shares; the user keeps the base rate minus the friends' share.
        val sheet = CreateNewInviteCodeSheetViewModel(GetFriendsReceiveRangeUseCase(sso), CreateReferralCodeUseCase(sso))
        val form = { sheet.uiState.value.uiModel!! }
        awaitUntil { form().steps.isNotEmpty() }
        assertEquals(listOf(0, 5, 10, 15), form().steps)
        sheet.sendAction(CreateNewInviteCodeUiActions.ObserveChanges)
        sheet.sendAction(CreateNewInviteCodeUiActions.SliderValueChange(9.6f))
        awaitUntil { form().friendsRate == "10" }
        assertEquals("20", form().yourRate)
        sheet.sendAction(CreateNewInviteCodeUiActions.ToggleSetAsDefault)
        awaitUntil { form().setAsDefaultChecked }
        val created = mutableListOf<SuccessType>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { sheet.events.collect { created += it } }
        sheet.sendAction(CreateNewInviteCodeUiActions.CreateNewReferralCode)
        awaitUntil { created.isNotEmpty() }
        collecting.cancel()
        assertTrue(created.single() is SuccessType.IsDefault)

        // Told the new code is the default, the screen reloads and shows it.
        screen.sendAction(InviteFriendsScreenUiAction.GetReferralInfo)
        awaitUntil { model()?.referralInfo?.defaultReferral?.friendsReceive == "10" }
        assertEquals("20", model()!!.referralInfo!!.defaultReferral!!.selfReceive)
        assertEquals(2, backend.store.referrals.of(owner).size)
    }

    @Test
    fun inviteDetailsListTheFriendsOfEveryCode() {
        val owner = backend.store.user(mobile)!!
        val friend = backend.store.register("09120000023", "98").apply { firstName = "Sara"; lastName = "Ahmadi" }
        backend.store.joinByReferral(friend, owner.referralCode)
        val friends = MyFriendsViewModel(context, GetReferralInfoUseCase(sso), GetReferralFriendsUseCase(sso))
        awaitUntil { friends.uiState.value.uiModel?.pagingState?.items?.isNotEmpty() == true }
        assertEquals("Sara Ahmadi", friends.uiState.value.uiModel!!.pagingState.items.single().fullName)
    }

    @Test
    fun inviteCodesShowTheirCommissionAndTakeANewDefault() {
        val owner = backend.store.user(mobile)!!
        val codes = backend.store.referrals.of(owner)
        codes.first().commission = 125_000
        codes += ReferralCode("77", "R${owner.id}X77", 10, false)
        val analytics = AnalyticsRepositoryImpl(WebEngageRepositoryImpl(WebEngageServiceImpl()), FcmRepoImpl(FcmApi(client)), CoroutineScope(Dispatchers.IO))
        val tab = MyInviteCodesViewModel(context, analytics, GetReferralInfoUseCase(sso), MakeDefaultReferralUseCase(sso), GetReferralCommissionUseCase(wallet))
        val model = { tab.uiState.value.uiModel!! }
        awaitUntil { model().pagingState.items.size == 2 }
        assertEquals("125000", model().pagingState.items.first().commission)
        assertEquals(owner.referralCode.let { c -> codes.first { it.code == c }.id }, model().currentDefaultId)
        tab.sendAction(MyInviteCodesTabUiActions.SetAsDefault("77"))
        awaitUntil { model().currentDefaultId == "77" && model().currentlyInLoadingDefaultBtn == null }
        assertTrue(codes.single { it.isDefault }.id == "77")
    }

    @Test
    fun invitingFromTheScreenOpensTheDetails() {
        val screen = InviteFriendsViewModel(context, GetReferralInfoUseCase(sso), GetCommissionStatisticsUseCase(wallet))
        val events = mutableListOf<LooseState<*>>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { screen.looseStateFlow.collect { events += it } }
        screen.sendAction(InviteFriendsScreenUiAction.NavigateToInviteDetails)
        awaitUntil { events.any { it is LooseState.Navigation } }
        collecting.cancel()
        assertEquals(NavRoutes.InviteFriends.InviteDetailsRoute, (events.first { it is LooseState.Navigation } as LooseState.Navigation).route)
    }
}
