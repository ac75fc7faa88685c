package com.cytario.user.presentation.profile

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.main.mainActivity.MainActivityUiAction
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.dokar.sheets.BottomSheetValue
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Logging out from the profile menu, with the view model Hilt builds for the app's activity, a
 * signed-in user and the stand-in answering.
 */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    private lateinit var backend: Backend
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    private lateinit var activity: MainActivity
    private var token = ""

    @Before
    fun setUp() {
        backend = Backend().start()
        markOnline(app)
        val user = backend.store.register("09125550072", "98")
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        token = backend.store.issueToken(user)
        prefs.saveSession(token, user.id.toString())
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        activity = Robolectric.buildActivity(MainActivity::class.java, launcher).create().start().resume().get()
    }

    @After
    fun tearDown() {
        // MainActivity is built without a Compose rule: run what Compose left posted on the main
        // looper, which Robolectric's reset would drop (wedging later Compose tests).
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    private fun idle(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun theLogoutSheetEndsTheSessionOnTheServerAndInTheApp() {
        // The app's start data loads the signed-in user.
        activity.viewModel.handleAction(MainActivityUiAction.GetSplashData)
        val profile = ViewModelProvider(activity)[ProfileScreenViewModel::class.java]
        idle("the signed-in user") { profile.currentModel().isLoggedIn }
        profile.sendAction(ProfileScreenUiActions.LogoutClicked)
        idle("the logout sheet") { profile.currentModel().logoutSheetValue == BottomSheetValue.Expanded }
        profile.sendAction(ProfileScreenUiActions.OnLogoutClicked)
        idle("the user signed out") { !profile.currentModel().isLoggedIn }
        assertEquals(BottomSheetValue.Collapsed, profile.currentModel().logoutSheetValue)
        // The token no longer opens the session.
        assertNull(backend.store.userByToken("Bearer $token"))
    }
}
