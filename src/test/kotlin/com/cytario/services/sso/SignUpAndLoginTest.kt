/*
 * Runs sign-up and login through the app's real use cases, repository, data source and API service
 * over one HTTP client, against a Backend started for each test. No token is stored, so the flow
 * starts logged out. Registration runs in order: check the mobile, send a code, verify it, set the
 * password. The token from the send step carries through both later steps, and the code is read
 * from the backend store. The resulting access token is then checked in the store, and login is
 * tried with the right and a wrong password.
 */
package com.cytario.services.sso

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import cash.bit24.app.AppModule
import cash.bit24.testing.markOnline
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.domain.util.UtilModule
import com.cytario.data.remote.network.NetworkModule
import com.cytario.services.sso.users.data.remote.networking.api.SSOApiServiceImpl
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.data.source.SSORemoteDataSourceImpl
import com.cytario.services.sso.users.domain.entity.CheckUserRegistered
import com.cytario.services.sso.users.domain.entity.LoginCredentials
import com.cytario.services.sso.users.domain.entity.LoginDetails
import com.cytario.services.sso.users.domain.entity.MobileInfo
import com.cytario.services.sso.users.domain.entity.OtpDetails
import com.cytario.services.sso.users.domain.entity.RegisterResult
import com.cytario.services.sso.users.domain.entity.SetPassword
import com.cytario.services.sso.users.domain.entity.VerifyRegistrationOtp
import com.cytario.services.sso.users.domain.usecase.general.CheckUserRegisteredUseCase
import com.cytario.services.sso.users.domain.usecase.login.LoginWithPasswordUseCase
import com.cytario.services.sso.users.domain.usecase.register.SendRegisterOtpUseCase
import com.cytario.services.sso.users.domain.usecase.register.SetPasswordUseCase
import com.cytario.services.sso.users.domain.usecase.register.VerifyRegistrationOtpUseCase
import com.cytario.util.common.network.NetworkConnectionUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sign-up by mobile (code, password) and login with the password, through the app's use cases. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignUpAndLoginTest {
    private lateinit var backend: Backend
    private lateinit var repository: SSORepositoryImpl

    @Before
    fun setUp() {
        backend = Backend().start()
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The device is online: the active network reaches the internet.
        markOnline(context)
        val json = AppModule().provideJson()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(context), json) }
        // No token is put in prefs here, unlike the other service tests, as the user does not
        // exist yet.
        val userUtil = UtilModule().let {
            it.provideUserUtil(prefs, it.provideProtoDataStore(context, json), CoroutineScope(Dispatchers.IO))
        }
        val client = NetworkModule.provideBotHttpClient(json, userUtil, context)
        repository = SSORepositoryImpl(SSORemoteDataSourceImpl(NetworkConnectionUtil(context), SSOApiServiceImpl(client, json)))
    }

    @After
    fun tearDown() = backend.stop()

    @Suppress("UNCHECKED_CAST")
    private fun <D : Any> Flow<DataResult<*>>.result(): D? = runBlocking {
        when (val r = last()) {
            is DataResult.Success<*> -> r.data as D?
            is DataResult.Error -> throw AssertionError("${r.statusCode}: ${r.message}")
            else -> null
        }
    }

    /**
     * Fails with ClassCastException if the final emission is not an Error.
     */
    private fun Flow<DataResult<*>>.error(): DataResult.Error = runBlocking { last() as DataResult.Error }

    @Test
    fun signsUpWithCodeAndPasswordThenLogsIn() {
        val mobile = "09121234567"
        // Before sign-up the mobile must report as not registered.
        assertEquals(false, CheckUserRegisteredUseCase(repository)(mobile).result<CheckUserRegistered>()!!.isRegistered)

        val otp = SendRegisterOtpUseCase(repository).sendRegisterOtp(MobileInfo(mobile, "98")).result<OtpDetails>()!!
        // The code the backend issued for this mobile, read from its store.
        val code = backend.store.otps[mobile]!!
        // A wrong code with the right token is refused with HTTP 422.
        val wrong = VerifyRegistrationOtpUseCase(repository).verifyRegistrationOtp(VerifyRegistrationOtp("98", mobile, "000000", otp.token!!)).error()
        assertEquals(422, wrong.statusCode)
        // result<Any> only checks that verifying the real code succeeds.
        VerifyRegistrationOtpUseCase(repository).verifyRegistrationOtp(VerifyRegistrationOtp("98", mobile, code, otp.token!!)).result<Any>()

        // The token from the send step must still be accepted here, after verification.
        val registered = SetPasswordUseCase(repository).submitPassword(
            SetPassword(mobile, "98", otp.token!!, "Secret123", "", "", "")
        ).result<RegisterResult>()!!
        // The store looks tokens up with the "Bearer " prefix, so the access token must match a
        // registered user.
        assertNotNull(backend.store.userByToken("Bearer " + registered.token!!.accessToken))
        assertEquals(true, CheckUserRegisteredUseCase(repository)(mobile).result<CheckUserRegistered>()!!.isRegistered)

        val login = LoginWithPasswordUseCase(repository)(LoginCredentials("98", mobile, "Secret123")).result<LoginDetails>()!!
        assertEquals(mobile, login.user.mobile)
        val badLogin = LoginWithPasswordUseCase(repository)(LoginCredentials("98", mobile, "wrong-pass")).error()
        assertEquals(422, badLogin.statusCode)
        // any is used because other field errors may come with the "password" one.
        assertTrue(badLogin.errors.orEmpty().any { it.key == "password" })
    }
}
