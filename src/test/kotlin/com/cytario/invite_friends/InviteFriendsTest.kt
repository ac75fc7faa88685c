package com.cytario.invite_friends

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.ReferralCode
import backend.joinByReferral
import backend.referrals
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.navigation.NavRoutes
import com.cytario.invite_friends.presentation.InviteFriendsScreenUiAction
import com.cytario.invite_friends.presentation.InviteFriendsViewModel
import com.cytario.invite_friends.presentation.component.createInviteCodeSheet.CreateNewInviteCodeSheetViewModel
import com.cytario.invite_friends.presentation.component.createInviteCodeSheet.CreateNewInviteCodeUiActions
import com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myFriendsTab.MyFriendsViewModel
import com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myInviteCodesTab.MyInviteCodesTabUiActions
import com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myInviteCodesTab.MyInviteCodesViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Invite friends in the root graph, the stand-in answering: the referral screen's summary, a new
 * invite code from the create sheet (its share cut from the base rate, made the default, the screen
 * reloading it); the invite details with the friends of every code and the codes' commission, one
 * made the default.
 */
@RunWith(RobolectricTestRunner::class)
class InviteFriendsTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()
    private val owner = backend.store.register("09120000021", "98")

    @After
    fun tearDown() = backend.stop()

    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    private fun open(): NavHostController {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        appPrefs(app).putString("token", "Bearer " + backend.store.issueToken(owner))
        return compose.showRootGraph(NavRoutes.InviteFriends.InviteFriendsDestination)
    }

    /** The view model [T] of the current destination, once its screen has made it (Hilt builds it). */
    private inline fun <reified T : ViewModel> NavHostController.viewModel(): T {
        var viewModel: T? = null
        waitUntil { viewModel = currentBackStackEntry?.let { runCatching { ViewModelProvider(it)[T::class.java] }.getOrNull() }; viewModel != null }
        return viewModel!!
    }

    @Test
    fun referralScreenShowsTheSummaryAndANewDefaultCodeFromTheCreateSheet() {
        backend.store.joinByReferral(backend.store.register("09120000022", "98"), owner.referralCode)
        val nav = open()
        val screen = nav.viewModel<InviteFriendsViewModel>()
        val model = { screen.uiState.value.uiModel }
        waitUntil { model()?.referralInfo != null && model()?.commissionStatistics != null }
        assertEquals(owner.referralCode, model()!!.referralInfo!!.defaultReferral!!.code)
        assertEquals("1", model()!!.commissionStatistics!!.commissionStatistics!!.invitedTradersCount)

        // The sheet offers the stand-in's shares; the user keeps the base rate minus the friends' share.
        screen.sendAction(InviteFriendsScreenUiAction.ExpandCreateNewInviteCodeSheet)
        val sheet = nav.viewModel<CreateNewInviteCodeSheetViewModel>()
        val form = { sheet.uiState.value.uiModel!! }
        waitUntil { form().steps.isNotEmpty() }
        assertEquals(listOf(0, 5, 10, 15), form().steps)
        sheet.sendAction(CreateNewInviteCodeUiActions.ObserveChanges)
        sheet.sendAction(CreateNewInviteCodeUiActions.SliderValueChange(9.6f))
        waitUntil { form().friendsRate == "10" }
        assertEquals("20", form().yourRate)
        sheet.sendAction(CreateNewInviteCodeUiActions.ToggleSetAsDefault)
        waitUntil { form().setAsDefaultChecked }
        // Told the new code is the default, the screen reloads and shows it.
        sheet.sendAction(CreateNewInviteCodeUiActions.CreateNewReferralCode)
        waitUntil { model()?.referralInfo?.defaultReferral?.friendsReceive == "10" }
        assertEquals("20", model()!!.referralInfo!!.defaultReferral!!.selfReceive)
        assertEquals(2, backend.store.referrals.of(owner).size)
    }

    @Test
    fun inviteDetailsListTheFriendsAndTheCodesWithTheirCommissionAndTakeANewDefault() {
        val friend = backend.store.register("09120000023", "98").apply { firstName = "Sara"; lastName = "Ahmadi" }
        backend.store.joinByReferral(friend, owner.referralCode)
        val codes = backend.store.referrals.of(owner)
        codes.first().commission = 125_000
        codes += ReferralCode("77", "R${owner.id}X77", 10, false)
        val nav = open()
        nav.viewModel<InviteFriendsViewModel>().sendAction(InviteFriendsScreenUiAction.NavigateToInviteDetails)
        val friends = nav.viewModel<MyFriendsViewModel>()
        waitUntil { friends.uiState.value.uiModel?.pagingState?.items?.isNotEmpty() == true }
        assertEquals("Sara Ahmadi", friends.uiState.value.uiModel!!.pagingState.items.single().fullName)

        val tab = nav.viewModel<MyInviteCodesViewModel>()
        val model = { tab.uiState.value.uiModel!! }
        waitUntil { model().pagingState.items.size == 2 }
        assertEquals("125000", model().pagingState.items.first().commission)
        assertEquals(codes.first { it.code == owner.referralCode }.id, model().currentDefaultId)
        tab.sendAction(MyInviteCodesTabUiActions.SetAsDefault("77"))
        waitUntil { model().currentDefaultId == "77" && model().currentlyInLoadingDefaultBtn == null }
        assertEquals("77", codes.single { it.isDefault }.id)
    }
}
