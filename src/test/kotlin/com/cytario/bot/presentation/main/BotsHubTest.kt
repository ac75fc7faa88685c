package com.cytario.bot.presentation.main

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import cash.bit24.app.AppModule
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.domain.util.UtilModule
import com.cytario.data.remote.network.NetworkModule
import com.cytario.services.bot.data.remote.networking.api.bots.BotsApiServiceImpl
import com.cytario.services.bot.data.remote.source.bots.BotsRemoteDataSourceImpl
import com.cytario.services.bot.data.repository.repository.bots.BotsRepositoryImpl
import com.cytario.services.bot.domain.usecase.GetActiveBotsUseCase
import com.cytario.util.common.network.NetworkConnectionUtil
import ir.myter.bit24.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The bots hub: its tabs, and on its home the bot types the exchange runs, from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class BotsHubTest {
    @get:Rule
    val compose = createComposeRule()
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theHubHomeShowsTheBotTypes() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        markOnline(context)
        val json = AppModule().provideJson()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(context), json) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(backend.store.register("09120000032", "98")))
        // A data store file of this test's own, apart from the one the app's graph may hold.
        val own = object : android.content.ContextWrapper(context) {
            override fun getApplicationContext(): android.content.Context = this
            override fun getFilesDir(): File = File(context.cacheDir, "bots-hub-test").apply { mkdirs() }
        }
        val userUtil = UtilModule().let { it.provideUserUtil(prefs, it.provideProtoDataStore(own, json), CoroutineScope(Dispatchers.IO)) }
        val client = NetworkModule.provideBotHttpClient(json, userUtil, context)
        val repository = BotsRepositoryImpl(BotsRemoteDataSourceImpl(NetworkConnectionUtil(context), BotsApiServiceImpl(client)))
        val viewModel = BotsMainViewModel(GetActiveBotsUseCase(repository))

        compose.setContent { BotsMainScreen(rememberNavController(), null, {}, viewModel) }
        compose.waitUntil(60_000) { compose.waitForIdle(); viewModel.currentModel().activeBots != null }
        compose.onNodeWithText(context.getString(R.string.bots_home)).assertExists()
        compose.onNodeWithText(context.getString(R.string.my_bots)).assertExists()
        compose.onNodeWithText(context.getString(R.string.bots_spot_grid)).assertExists()
        compose.onNodeWithText(context.getString(R.string.bots_smart_rebalance)).assertExists()
    }
}
