package com.cytario.auth.presentation

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.BaseInfo
import backend.account
import backend.referrals
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
import cash.bit24.testing.beforeLaunch
import cash.bit24.testing.forgetSession
import cash.bit24.testing.shows
import cash.bit24.testing.tap
import cash.bit24.testing.waitFor
import ir.myter.bit24.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Logging in and signing up through the screens from the guest home (MainActivity's own content)
 * against the stand-in: once through, the app shows the user at once, as after a restart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class SignInStateTest {
    private val backend = Backend().start()
    init { beforeLaunch(backend) }
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()

    @After fun tearDown() { forgetSession(); backend.stop() }

    private fun text(id: Int) = app.getString(id)

    private fun field(index: Int) = compose.onAllNodes(hasSetTextAction())[index]

    /** Types [value] into the screen's first field once [screen]'s text shows. */
    private fun type(screen: Int, value: String) {
        compose.waitFor { compose.shows(text(screen)) }
        field(0).performTextInput(value)
    }

    /** From the guest home, the mobile number; for a known one, its password too. */
    private fun enterMobile(mobile: String, password: Boolean = true) {
        compose.tap(text(R.string.loginOrRegister))
        type(R.string.mobileNumber, mobile)
        compose.onNodeWithTag("mobile:checkMobileButton").performClick()
        if (password) {
            type(R.string.forgotPasswordHint, "Secret123")
            compose.tap(text(R.string.confirm))
        }
    }

    /** The personal info form: names, national code and a birth date picked years back, then confirmed. */
    private fun givePersonalInfo() {
        type(R.string.birthdayPlaceholder, "Sara")
        field(1).performTextInput("Karimi")
        field(2).performTextInput("0012345678")
        compose.tap(text(R.string.birthdayPlaceholder))
        compose.waitFor { compose.shows(text(R.string.chooseDOB)) }
        // The year wheel opens at this year; swipes turn it back.
        repeat(4) { compose.onAllNodes(hasScrollToIndexAction()).onFirst().performTouchInput { swipeDown() }; compose.waitForIdle() }
        compose.tap(text(R.string.confirm))
        compose.tap(text(R.string.confirmInfo))
    }

    /** Home in its signed-in layout, and the spot trade's fee sheet with the user's level (the stand-in's first). */
    private fun showsTheUser() {
        compose.waitFor { compose.shows(text(R.string.totalAssets)) }
        compose.tap(text(R.string.trade))
        compose.waitFor { compose.onAllNodes(hasTestTag("makerTakerButton")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("makerTakerButton").performClick()
        compose.waitFor { compose.shows("0.25") && compose.shows("0.2") }
    }

    @Test
    fun theLoginByPasswordAndSmsCodeShowsTheUserAtOnce() {
        val mobile = "09123000001"
        backend.store.register(mobile, "98").password = "Secret123"
        backend.store.account.baseInfo[mobile] = BaseInfo("0012345678", "1370/01/01", false, null, null, null)
        enterMobile(mobile)
        // The SMS code is sent as the step opens; a wrong code stays on the step.
        compose.waitFor { backend.store.otps.containsKey("login:$mobile") }
        type(R.string.enterUserAccount, "000000")
        compose.waitFor { compose.shows("The code is wrong.") }
        field(0).performTextClearance()
        field(0).performTextInput(backend.store.otps["login:$mobile"]!!)
        showsTheUser()
    }

    @Test
    fun aLoginThatAsksForTheBaseInfoShowsTheUserOnceItIsGiven() {
        val mobile = "09123000002"
        val user = backend.store.register(mobile, "98").also { it.password = "Secret123" }
        enterMobile(mobile)
        compose.waitFor { backend.store.otps.containsKey("login:$mobile") }
        type(R.string.enterUserAccount, backend.store.otps["login:$mobile"]!!)
        givePersonalInfo()
        showsTheUser()
        assertEquals(user, backend.store.userByToken(appPrefs(app).getString("token")))
        assertEquals("0012345678", backend.store.account.baseInfo[mobile]!!.nationalCode)
    }

    @Test
    fun theSignUpShowsTheUserOnceTheSuccessSheetEntersTheApp() {
        val mobile = "09123000003"
        val inviter = backend.store.register("09123000013", "98")
        enterMobile(mobile, password = false)
        compose.waitFor { backend.store.otps.containsKey(mobile) }
        type(R.string.confirmMobile, backend.store.otps[mobile]!!)
        type(R.string.setPassword, "Secret123")
        field(1).performTextInput(inviter.referralCode)
        compose.tap(text(R.string.confirm))
        givePersonalInfo()
        compose.tap(text(R.string.enterToApplication))
        showsTheUser()
        assertEquals("Karimi", backend.store.user(mobile)!!.lastName)
        assertTrue(backend.store.user(mobile) in backend.store.referrals.of(inviter).single().friends)
    }
}
