/*
 * Checks MainViewModel's version check at start against the release a test Backend publishes. Each
 * test first edits backend.store.release. It then builds a MainViewModel by hand from the app's
 * own providers and implementations. Next it runs the main looper until the answer has reached the
 * view model's state, and reads versionCheckState from it. A GetSplashData action runs the check
 * again on the same view model, so one test can change the release, see the dialog appear, and
 * then dismiss it.
 */
package cash.bit24.main

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.release
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivityUiAction
import cash.bit24.main.mainActivity.MainActivityUiModel
import cash.bit24.main.mainActivity.MainViewModel
import cash.bit24.testing.markOnline
import cash.bit24.testing.ownUserUtil
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.domain.util.DeepLinkHandler
import com.cytario.core.domain.util.UtilModule
import com.cytario.data.remote.network.NetworkModule
import com.cytario.services.lite.core.data.local.LiteCoreLocalCacheImpl
import com.cytario.services.lite.core.data.local.injection.LiteCoreDataStoreModule
import com.cytario.services.lite.core.data.remote.networking.api.LiteCoreApiServiceImpl
import com.cytario.services.lite.core.data.remote.source.LiteCoreRemoteDataSourceImpl
import com.cytario.services.lite.core.data.repository.repository.LiteCoreRepositoryImpl
import com.cytario.services.lite.core.domain.usecase.DeleteAllHighRiskAlertItemsUseCase
import com.cytario.services.lite.core.domain.usecase.GetLastAppVersionUseCase
import com.cytario.services.lite.core.domain.usecase.GetUserInfoUseCase
import com.cytario.services.lite.otc.data.remote.networking.api.OTCApiServiceImpl
import com.cytario.services.lite.otc.data.source.OTCRemoteDataSourceImpl
import com.cytario.services.lite.otc.data.repository.repository.OTCRepositoryImpl
import com.cytario.services.lite.otc.domain.usecase.GetBaseCoinListUseCase
import com.cytario.services.pro.user.data.local.injection.UserDataStoreModule
import com.cytario.services.pro.user.data.local.source.UserLocalDataSourceImpl
import com.cytario.services.pro.user.data.local.storage.datastore.UserDataStoreServiceImpl
import com.cytario.services.pro.user.data.remote.networking.api.UserApiServiceImpl
import com.cytario.services.pro.user.data.remote.source.UserRemoteDataSourceImpl
import com.cytario.services.pro.user.data.repository.repository.UserRepositoryImpl
import com.cytario.services.pro.user.domain.usecase.GetUserConfigUseCase
import com.cytario.services.pro.user.domain.usecase.SetUserConfigUseCase
import com.cytario.services.sso.users.data.remote.networking.api.SSOApiServiceImpl
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.data.source.SSORemoteDataSourceImpl
import com.cytario.services.sso.users.data.repository.repository.TwoFaRepositoryImpl
import com.cytario.services.sso.users.data.source.TwoFaRemoteDataSourceImpl
import com.cytario.services.sso.users.domain.usecase.security.GetTwoFaSettingsUseCase
import com.cytario.services.sso.users.domain.usecase.general.GetBasicInformationUseCase
import com.cytario.util.common.network.NetworkConnectionUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app-version check at start (MainViewModel, logged out): against the stand-in's published
 * release the view model raises the update dialog, forced when the release is strict.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateDialogTest {
    /**
     * A new Backend is created in setUp and stopped in tearDown, so release edits made by one test
     * are gone in the next.
     */
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend().start()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Wires the view model as the app's dependency graph would, but from new instances. One json,
     * HTTP client and network check are shared by every repository. markOnline comes first because
     * the app checks the network before each request, and without it the release request would not
     * go out.
     */
    private fun mainViewModel(): MainViewModel {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        val json = AppModule().provideJson()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), json) }
        // The view model gets a DataStore file of its own name. The app's graph already holds one
        // on user_preferences.json, and DataStore allows only one active instance per file in a
        // process.
        val userUtil = ownUserUtil(app, prefs, json, "start_test_preferences.json")
        val client = NetworkModule.provideBotHttpClient(json, userUtil, app)
        val network = NetworkConnectionUtil(app)
        val liteCore = LiteCoreRepositoryImpl(
            LiteCoreRemoteDataSourceImpl(network, LiteCoreApiServiceImpl(client)),
            LiteCoreLocalCacheImpl(LiteCoreDataStoreModule().provideLiteCoreDataStore(app, json)),
        )
        val user = UserRepositoryImpl(
            UserRemoteDataSourceImpl(UserApiServiceImpl(client), network),
            UserLocalDataSourceImpl(UserDataStoreServiceImpl(UserDataStoreModule().provideUserDataStore(app, json))),
        )
        val sso = SSORepositoryImpl(SSORemoteDataSourceImpl(network, SSOApiServiceImpl(client, json)))
        val otc = OTCRepositoryImpl(OTCRemoteDataSourceImpl(OTCApiServiceImpl(client), network))
        // The arguments are positional, so they must follow MainViewModel's parameter order; any
        // change to that list needs the same change here.
        return MainViewModel(
            app, prefs, app.analyticsRepository, GetUserConfigUseCase(user), userUtil,
            SetUserConfigUseCase(user), DeleteAllHighRiskAlertItemsUseCase(liteCore),
            GetLastAppVersionUseCase(liteCore), DeepLinkHandler(), GetBasicInformationUseCase(sso),
            GetUserInfoUseCase(liteCore), GetBaseCoinListUseCase(otc), UtilModule().provideTradeUtil(),
            GetTwoFaSettingsUseCase(TwoFaRepositoryImpl(TwoFaRemoteDataSourceImpl(client), network)),
        )
    }

    /**
     * Runs the main looper 40 times with a 50 ms real sleep before each run, about two seconds in
     * all, so replies finished on other threads can post back and update the state. The !! throws
     * if the state still has no uiModel.
     */
    private fun MainViewModel.modelAfterStart(): MainActivityUiModel {
        repeat(40) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return currentState().uiModel!!
    }

    @Test
    fun newerForcedReleaseShowsTheForcedUpdateDialog() {
        // The release is set before the view model exists, because the check runs when the view
        // model starts, with no action sent.
        backend.store.release.apply {
            version = "9.0.0"
            forced = true
            message = "Faster charts\n\nNew bots"
        }
        val state = mainViewModel().modelAfterStart().versionCheckState
        assertTrue(state.showUpdateDialog)
        assertTrue(state.isForce)
        // The expected two entries show the message cut at its blank line, with no empty entry
        // kept between them.
        assertEquals(listOf("Faster charts", "New bots"), state.changeLogs)
    }

    @Test
    fun olderReleaseShowsNoDialogAndDismissingGoesOn() {
        // 1.0.0 is expected not to count as newer than the installed app, so no dialog is raised.
        backend.store.release.version = "1.0.0"
        val viewModel = mainViewModel()
        assertFalse(viewModel.modelAfterStart().versionCheckState.showUpdateDialog)

        // The release is changed after the first check has run. Only the GetSplashData action
        // below makes the view model ask again, and 8.26.0 is expected to count as newer.
        backend.store.release.apply { version = "8.26.0"; forced = false }
        viewModel.handleAction(MainActivityUiAction.GetSplashData)
        val optional = viewModel.modelAfterStart().versionCheckState
        assertTrue(optional.showUpdateDialog)
        assertFalse(optional.isForce)
        // Dismissing a non-forced dialog hides it; the state is read again only after the looper
        // has run.
        viewModel.handleAction(MainActivityUiAction.DismissUpdateDialog)
        assertFalse(viewModel.modelAfterStart().versionCheckState.showUpdateDialog)
    }
}
