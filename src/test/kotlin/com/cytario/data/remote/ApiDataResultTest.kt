/*
 * Calls getApiDataResult with a NetworkConnectionUtil and a suspending call, and reads back only
 * the DataResult.Error type, or null for any other result. A connection not marked online yields
 * LOCAL_NETWORK_ERROR without invoking the call. An IOException thrown by the call yields
 * NETWORK_ERROR. A real request from a client built with the app's modules, sent to the local
 * Backend with no stored token, yields UNAUTHORIZED_ERROR. markOnline has to run before any call
 * that is meant to be sent.
 */
package com.cytario.data.remote

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import cash.bit24.app.AppModule
import cash.bit24.testing.markOnline
import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.DataResultErrorType
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.domain.util.UtilModule
import com.cytario.data.remote.network.NetworkModule
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.request.get
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** How a service call's outcome becomes a DataResult: offline, a failed connection, an HTTP error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiDataResultTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val connection = NetworkConnectionUtil(context)

    /**
     * Returns null for a non-error result, so comparing against an expected error type also fails
     * when the call succeeds.
     */
    private fun errorType(call: suspend () -> ApiServiceJson<Nothing, NothingJson>): DataResultErrorType? =
        (runBlocking { getApiDataResult(connection, call) } as? DataResult.Error)?.type

    @Test
    fun offlineCallIsNotSent() {
        var sent = false
        // If the call had run, it would have set the flag, and the next assertion would fail.
        assertEquals(DataResultErrorType.LOCAL_NETWORK_ERROR, errorType { sent = true; error("sent") })
        assertEquals(false, sent)
    }

    @Test
    fun brokenConnectionIsANetworkError() {
        markOnline(context)
        // The IOException is mapped into a result rather than thrown out of runBlocking.
        assertEquals(DataResultErrorType.NETWORK_ERROR, errorType { throw IOException("reset") })
    }

    @Test
    fun requestGoesToTheStandInAndItsRefusalIsMapped() {
        markOnline(context)
        val backend = Backend().start()
        try {
            val json = AppModule().provideJson()
            val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(context), json) }
            // Builds UserUtil from the app's preference and proto store providers, because the bot
            // client takes it.
            val userUtil = UtilModule().let {
                it.provideUserUtil(prefs, it.provideProtoDataStore(context, json), CoroutineScope(Dispatchers.IO))
            }
            val client = NetworkModule.provideBotHttpClient(json, userUtil, context)
            // No token is stored, so the stand-in refuses the wallet; the client reached it through
            // the bit24.backend setting, not the example host.
            val type = errorType { client.get("https://assets.exchange.example/api/v3/wallet/user/total").body() }
            assertEquals(DataResultErrorType.UNAUTHORIZED_ERROR, type)
        } finally {
            backend.stop()
        }
    }
}
