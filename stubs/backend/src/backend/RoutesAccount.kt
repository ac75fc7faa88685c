// Part of the backend stand-in: the users service of part Account (com.cytario.services.sso:
// SSOApiServiceImpl): check whether a mobile is registered, sign up (send code, check code, set
// password), log in with the password and the login anti-phishing phrase. Users and codes live in
// Store; the sign-up session tokens and the phrases here.
package backend

import java.util.Collections
import java.util.UUID
import java.util.WeakHashMap
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Sign-up sessions: the token sent with a code, by mobile, and whether its code was checked; and
 * each user's anti-phishing phrase, by mobile (none until the user sets one).
 */
class AccountState {
    val signUpTokens = HashMap<String, String>()
    val checked = HashSet<String>()
    val phrases = HashMap<String, String>()
}

private val accountStates = Collections.synchronizedMap(WeakHashMap<Store, AccountState>())

val Store.account: AccountState get() = accountStates.getOrPut(this) { AccountState() }

fun Backend.accountRoutes() {
    on("GET", "/api/v2/users/auth/check-user-registered", "acc.service.example") {
        val mobile = require("mobile")
        val registered = store.user(mobile)?.password != null
        service(buildJsonObject {
            put("message", if (registered) "Registered" else "Not registered")
            put("is_registered", registered)
        })
    }

    on("POST", "/api/v2/users/auth/register/send-code", "sso.example") {
        val mobile = require("mobile")
        if (store.user(mobile)?.password != null) fail(422, "This mobile number is already registered.", "mobile")
        store.sendOtp(mobile)
        val token = UUID.randomUUID().toString()
        synchronized(store.account) { store.account.signUpTokens[mobile] = token; store.account.checked -= mobile }
        service(buildJsonObject {
            put("message", "Code sent")
            put("token", token)
            put("expiration", 120)
            put("sent_before", false)
        })
    }

    on("POST", "/api/v2/users/auth/register/check-code", "accounts.service.example") {
        val mobile = require("mobile")
        val token = require("token")
        if (store.account.signUpTokens[mobile] != token) fail(422, "The sign-up session has expired.", "token")
        if (!store.checkOtp(mobile, require("code"))) fail(422, "The code is wrong.", "code")
        synchronized(store.account) { store.account.checked += mobile }
        service(buildJsonObject { put("message", "Code accepted"); put("is_valid", true) })
    }

    on("POST", "/api/v2/users/auth/register/set-password", "acc.exchange.example") {
        val mobile = require("mobile")
        val token = require("token")
        val password = require("password")
        if (store.account.signUpTokens[mobile] != token || mobile !in store.account.checked) {
            fail(422, "The mobile number is not verified.", "token")
        }
        if (password.length < 8) fail(422, "The password must be at least 8 characters.", "password")
        val user = store.register(mobile, field("country_code") ?: "98").also { it.password = password }
        synchronized(store.account) { store.account.signUpTokens -= mobile; store.account.checked -= mobile }
        service(buildJsonObject {
            put("message", "Registered")
            put("user", buildJsonObject {
                put("id", user.id.toString()); put("mobile", user.mobile); put("country_code", user.countryCode)
            })
            put("token", buildJsonObject {
                put("token", "Bearer"); put("expires_in", "86400")
                put("access_token", store.issueToken(user)); put("refresh_token", store.issueToken(user))
            })
        })
    }

    on("POST", "/api/v2/users/auth/login/check-password", "acc.exchange.example") {
        val user = store.user(require("mobile"))?.takeIf { it.password != null }
            ?: fail(422, "No account uses this mobile number.", "mobile")
        if (user.password != require("password")) fail(422, "The password is wrong.", "password")
        service(buildJsonObject {
            put("message", "Password accepted")
            put("user", buildJsonObject {
                put("id", user.id.toString()); put("mobile", user.mobile); put("country_code", user.countryCode)
                put("email", user.email?.let { kotlinx.serialization.json.JsonPrimitive(it) } ?: JsonNull)
                put("config", buildJsonObject {
                    put("has_login_sms", true); put("has_login_email", false); put("has_login_google_auth", false)
                })
            })
        })
    }

    // Shown on the login 2FA step so the user can tell the real app: the registered user's phrase.
    on("GET", "/api/v2/users/auth/login/get-phrase", "acc.service.example") {
        val mobile = require("mobile")
        store.user(mobile)?.takeIf { it.password != null } ?: fail(422, "No account uses this mobile number.", "mobile")
        val phrase = synchronized(store.account) { store.account.phrases[mobile] }
        service(buildJsonObject {
            put("message", if (phrase == null) "No phrase" else "Phrase")
            put("phrase", phrase?.let { kotlinx.serialization.json.JsonPrimitive(it) } ?: JsonNull)
        })
    }
}
