package com.cytario.security

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.security
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.SecuritySettingMenuType
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.security.presentation.pages.security_settings.SecuritySettingsUiAction
import com.cytario.security.presentation.pages.security_settings.SecuritySettingsViewModel
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The security settings hub with the view model Hilt builds for the app's activity, a signed-in
 * user and the stand-in answering.
 */
@RunWith(RobolectricTestRunner::class)
class SecurityHubTest {
    private lateinit var backend: Backend
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    private lateinit var provider: ViewModelProvider
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        backend = Backend().start()
        markOnline(app)
        // A signed-in user: the session the login stores, then the app starts and loads the user.
        val user = backend.store.register("09125550011", "98").also { it.password = "Secret123" }
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        token = backend.store.issueToken(user)
        prefs.saveSession(token, user.id.toString())
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        activity = Robolectric.buildActivity(MainActivity::class.java, launcher).create().start().resume().get()
        provider = ViewModelProvider(activity)
    }

    @After
    fun tearDown() {
        scope.cancel()
        backend.stop()
    }

    private var token = ""

    private fun idle(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; the app's state: ${activity.viewModel.currentState()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun theLastLoginConfirmationStaysOnAndGoogleNeedsSettingUpFirst() {
        val hub = provider[SecuritySettingsViewModel::class.java]
        val events = mutableListOf<LooseState<*>>()
        scope.launch { hub.looseStateFlow.collect { events += it } }
        hub.handleAction(SecuritySettingsUiAction.OnRefresh)
        idle("the 2FA settings") { hub.currentModel().securityActionsState.smsState }
        // SMS is the only one on: turning it off is refused with the warning.
        hub.handleAction(SecuritySettingsUiAction.OnToggleSecurityAction(hub.currentModel().securityActionsState, SecuritySettingMenuType.Sms, false))
        assertTrue(hub.currentModel().showDisableAllSecuritySettingsDialog)
        // Google is not set up: turning its login confirmation on opens its activation instead.
        hub.handleAction(SecuritySettingsUiAction.OnToggleSecurityAction(hub.currentModel().securityActionsState, SecuritySettingMenuType.Google, true))
        idle("the navigation") { events.isNotEmpty() }
        assertEquals(NavRoutes.SecuritySettings.ActivateGoogleRoute, (events.last() as LooseState.Navigation).route)
        assertFalse(backend.store.security(backend.store.user("09125550011")!!).loginGoogle)
    }
}
