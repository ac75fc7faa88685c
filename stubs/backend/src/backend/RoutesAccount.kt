// Part of the backend stand-in: the users service (com.cytario.services.sso:
// SSOApiServiceImpl): check whether a mobile is registered, sign up (send code, check code, set
// password, the referral code checked), log in with the password, the login anti-phishing phrase and the login's second step
// (a code sent by SMS or email, or the authenticator's code, checked for the user's tokens), and
// forgot password (a code to the mobile, its check, the new password for the checked session), the
// base info a user gives after sign-up or at login (a user without it logs in to that step), the
// 2FA settings and change password, the signed-in user's base info and pro profile (the splash reads
// them), the login confirmations' switches on, SMS off with a code sent to the mobile, email off
// with a code sent to the email and then one sent to the mobile (the mobile's confirmation), the
// recovery email set the same way (a code to the new address, then the mobile's), changed (a
// code to the present address, then the new address's code, then the mobile's) or deleted (a
// code to the present address, then the mobile's), Google's
// off with the authenticator's code and the mobile's, Google
// Authenticator's activation and deactivation (its code checked as RFC 6238 gives it), the account
// activities (sign-up and logins), deactivating the account, a banned or deactivated user's ban
// (who banned them, the time left) and reactivation, support's phone calls (the free hours
// and booking one), and logout. Users and codes live in Store; the sign-up session tokens, the phrases, the base
// info and the security settings here.
package backend

import java.util.Collections
import java.util.UUID
import java.util.WeakHashMap
import kotlinx.serialization.json.JsonArray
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
    /** Forgot-password sessions: the token sent with the code, by mobile, and those whose code was checked. */
    val resetTokens = HashMap<String, String>()
    val resetChecked = HashSet<String>()
    val phrases = HashMap<String, String>()
    /** The base info each user gave, by mobile (none until given). */
    val baseInfo = HashMap<String, BaseInfo>()
    /** Each user's second-factor settings, by mobile. */
    val security = HashMap<String, Security>()
    /** Each user's bank cards, by mobile (RoutesBankCards). */
    val bankCards = HashMap<String, MutableList<BankCard>>()
    /** Each user's identity verification (RoutesKyc): the status it moved them to and the files sent. */
    val kyc = HashMap<String, Kyc>()
    /** The smart path's ID card images each user sent, with the token its liveness step sends on (RoutesKyc). */
    val smartKyc = HashMap<String, SmartKyc>()
    /** Support's phone calls booked: the user's mobile by day and hour id (one call an hour). */
    val calls = HashMap<Pair<String, String>, String>()
    /** The users who deactivated their account, by mobile. */
    val deactivated = HashSet<String>()
    /** The users who are banned, by mobile: by whom and until when (a login then says status 3). */
    val bans = HashMap<String, Ban>()
    /** Each user's account activities (sign-up and logins), newest first, by mobile. */
    val activities = HashMap<String, MutableList<Activity>>()
}

/**
 * A ban: [bannedBy] 1 is an admin's (only support lifts it), 2 the system's, which the user lifts
 * themselves once [until] has passed (a deactivation is one, at once).
 */
class Ban(val bannedBy: Int, val until: java.time.Instant)

/** One account activity: what happened, from which device, when. */
class Activity(val id: Int, val type: Int, val typeString: String, val device: String, val createdAt: String)

/** Notes an activity of [user] with the device the request names. */
fun Call.recordActivity(user: User, type: Int, typeString: String) = synchronized(store.account) {
    val list = store.account.activities.getOrPut(user.mobile) { mutableListOf() }
    val now = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')
    list.add(0, Activity(list.size + 1, type, typeString, header("User-Agent") ?: "Android", now))
}

class BaseInfo(
    var nationalCode: String?,
    var birthday: String,
    val isForeign: Boolean,
    var foreignCode: String?,
    var telephone: String?,
    var address: String?,
    var postalCode: String? = null,
    var fatherName: String? = null,
    var cityId: Int? = null,
)

/** The provinces and their cities a profile's place is picked from: a city's id gives its province. */
val provinces = mapOf(1 to "Tehran", 2 to "Isfahan", 3 to "Fars")
val cities = mapOf(11 to (1 to "Tehran"), 12 to (1 to "Shemiran"), 21 to (2 to "Isfahan"), 22 to (2 to "Kashan"), 31 to (3 to "Shiraz"))

/** The login methods and second factors a user has on; the SMS code is on from sign-up. */
class Security(
    var loginSms: Boolean = true,
    var loginEmail: Boolean = false,
    var loginGoogle: Boolean = false,
    var google: Boolean = false,
    var passwordForAllActions: Boolean = false,
    var googleSecret: String? = null,
    var lastLogin: String? = null,
    /** The token a checked email code gave for turning email off; the mobile's code then confirms it. */
    var emailOffToken: String? = null,
    /** Safe withdrawal: withdrawals only to whitelisted addresses. */
    var whitelist: Boolean = false,
    /** A recovery email being set: its address once its code was checked, and the token that gave. */
    var pendingEmail: String? = null,
    var emailOnToken: String? = null,
    /** Changing or deleting the recovery email: the token the present address's code gave. */
    var emailChangeToken: String? = null,
    var emailDeleteToken: String? = null,
)

fun Store.security(user: User): Security = synchronized(account) { account.security.getOrPut(user.mobile) { Security() } }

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

    // The sign-up's referral code: valid when it is one of some user's codes.
    on("GET", "/api/v2/users/auth/register/check-referral-code", "accounts.service.example") {
        val code = query("referral_code").orEmpty()
        val valid = store.users.values.any { u -> store.referrals.of(u).any { it.code == code } }
        service(buildJsonObject { put("message", if (valid) "Valid code" else "No user has this code."); put("is_valid", valid) })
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
        field("referral_code")?.let { store.joinByReferral(user, it) }
        synchronized(store.account) { store.account.signUpTokens -= mobile; store.account.checked -= mobile }
        recordActivity(user, 1, "Sign up")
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
        val security = store.security(user)
        service(buildJsonObject {
            put("message", "Password accepted")
            put("user", buildJsonObject {
                put("id", user.id.toString()); put("mobile", user.mobile); put("country_code", user.countryCode)
                put("email", user.email?.let { kotlinx.serialization.json.JsonPrimitive(it) } ?: JsonNull)
                // The login confirmations the user has on (the security settings turn them on and off).
                put("config", buildJsonObject {
                    put("has_login_sms", security.loginSms); put("has_login_email", security.loginEmail); put("has_login_google_auth", security.loginGoogle)
                })
            })
        })
    }

    // Shown on the login 2FA step so the user can tell the real app: the registered user's phrase.
    on("GET", "/api/v2/users/auth/login/get-phrase", "acc.service.example") {
        val mobile = require("mobile")
        store.user(mobile)?.takeIf { it.password != null } ?: fail(422, "No account uses this mobile number.", "mobile")
        // Only while it is on (RoutesAntiPhishing.kt).
        val phrase = store.activePhrase(mobile)
        service(buildJsonObject {
            put("message", if (phrase == null) "No phrase" else "Phrase")
            put("phrase", phrase?.let { kotlinx.serialization.json.JsonPrimitive(it) } ?: JsonNull)
        })
    }

    // The login's second step: with the right password, a code goes to the mobile (1) or the email
    // (2); code type 3 is the authenticator's, which the server does not send but checks against the
    // user's secret. A type is taken only while that login confirmation is on.
    on("POST", "/api/v2/users/auth/login/two-fa/send-code", "sso.example") {
        val user = loginUser(store, require("mobile"), require("password"))
        val type = require("code_type").toInt()
        if (type == 3) fail(422, "The authenticator's code is not sent.", "code_type")
        if (type == 2 && user.email == null) fail(422, "No email is set for this account.", "code_type")
        if (!loginTypeOn(store.security(user), type)) fail(422, "This login confirmation is off.", "code_type")
        store.sendOtp("login:" + user.mobile)
        service(buildJsonObject {
            put("message", "Code sent"); put("token", JsonNull); put("expiration", 120); put("sent_before", false)
        })
    }

    on("POST", "/api/v2/users/auth/login/two-fa/check-code", "acc.exchange.example") {
        val user = loginUser(store, require("mobile"), require("password"))
        val security = store.security(user)
        val type = field("code_type")?.toIntOrNull() ?: 1
        if (!loginTypeOn(security, type)) fail(422, "This login confirmation is off.", "code_type")
        val right = if (type == 3) security.googleSecret?.let { totpMatches(it, require("code")) } == true else store.checkOtp("login:" + user.mobile, require("code"))
        if (!right) fail(422, "The code is wrong.", "code")
        store.otps.remove("login:" + user.mobile)
        store.security(user).lastLogin = java.time.LocalDateTime.now().toString()
        recordActivity(user, 2, "Login")
        service(buildJsonObject {
            put("message", "Logged in")
            put("user", buildJsonObject {
                val complete = store.account.baseInfo.containsKey(user.mobile)
                val banned = synchronized(store.account) { user.mobile in store.account.bans }
                put("id", user.id.toString())
                put("status", if (banned) 3 else if (complete) 2 else 1)
                put("status_text", if (banned) "Banned" else if (complete) "Active" else "Base info missing")
                put("status_level", 1); put("status_level_text", "Level 1")
                put("status_detail", JsonNull); put("status_detail_text", JsonNull)
                put("token", buildJsonObject {
                    put("token_type", "Bearer"); put("expires_in", "86400")
                    put("access_token", store.issueToken(user)); put("refresh_token", store.issueToken(user))
                })
            })
        })
    }

    on("POST", "/api/v2/users/forget-password/send-code", "sso.example") {
        val mobile = require("mobile")
        store.user(mobile)?.takeIf { it.password != null } ?: fail(422, "No account uses this mobile number.", "mobile")
        store.sendOtp("reset:$mobile")
        val token = UUID.randomUUID().toString()
        synchronized(store.account) { store.account.resetTokens[mobile] = token; store.account.resetChecked -= mobile }
        service(buildJsonObject {
            put("message", "Code sent")
            put("code", buildJsonObject { put("token", token); put("expiration", 120); put("sent_before", false) })
        })
    }

    on("GET", "/api/v2/users/forget-password/check-code", "accounts.service.example") {
        val mobile = require("mobile")
        if (store.account.resetTokens[mobile] != require("token")) fail(422, "The reset session has expired.", "token")
        if (!store.checkOtp("reset:$mobile", require("code"))) fail(422, "The code is wrong.", "code")
        synchronized(store.account) { store.account.resetChecked += mobile }
        service(buildJsonObject { put("message", "Code accepted") })
    }

    on("POST", "/api/v2/users/forget-password/reset-password", "sso.example") {
        val mobile = require("mobile")
        val password = require("password")
        if (store.account.resetTokens[mobile] != require("token") || mobile !in store.account.resetChecked) {
            fail(422, "The mobile number is not verified.", "token")
        }
        if (password != require("password_confirmation")) fail(422, "The passwords do not match.", "password_confirmation")
        if (password.length < 8) fail(422, "The password must be at least 8 characters.", "password")
        val user = store.user(mobile) ?: fail(422, "No account uses this mobile number.", "mobile")
        user.password = password
        synchronized(store.account) { store.account.resetTokens -= mobile; store.account.resetChecked -= mobile }
        store.otps.remove("reset:$mobile")
        service(buildJsonObject { put("message", "Password changed") })
    }

    // The base info: after sign-up with the session's token, at login with the login's token (the
    // app sends it beside any stored one, and the client joins repeated values with commas, so each
    // Authorization value is tried). The checks are the
    // app's: names of two letters or more, a ten-digit national code or, for a foreign national,
    // the passport number, an eleven-digit phone and an address; a birth date.
    on("POST", "/api/v2/users/profile/basic-information", "acc.service.example") {
        val user = headers("Authorization").flatMap { it.split(',') }.firstNotNullOfOrNull { store.userByToken(it.trim()) }
            ?: fail(401, "Unauthenticated.")
        val first = require("first_name")
        val last = require("last_name")
        if (first.length < 2) fail(422, "The first name must be at least 2 characters.", "first_name")
        if (last.length < 2) fail(422, "The last name must be at least 2 characters.", "last_name")
        val foreign = field("is_foreign_national") == "true"
        val nationalCode = if (foreign) null else require("national_code")
        if (nationalCode != null && !Regex("\\d{10}").matches(nationalCode)) fail(422, "The national code must be 10 digits.", "national_code")
        val telephone = if (foreign) require("telephone") else null
        if (telephone != null && !Regex("\\d{11}").matches(telephone)) fail(422, "The phone number must be 11 digits.", "telephone")
        val info = BaseInfo(
            nationalCode, require("birthday"), foreign,
            if (foreign) require("foreign_national_code") else null, telephone,
            if (foreign) require("address") else null,
        )
        synchronized(store.account) { store.account.baseInfo[user.mobile] = info }
        user.firstName = first
        user.lastName = last
        service(buildJsonObject {
            put("id", user.id.toString()); put("first_name", first); put("last_name", last)
            put("full_name", "$first $last"); put("mobile", user.mobile); put("country_code", user.countryCode)
            put("telephone", info.telephone); put("address", info.address); put("national_code", info.nationalCode)
            put("status", 2); put("status_string", "Active")
            put("foreign_national_code", info.foreignCode); put("is_foreign_national", foreign)
            put("birthday", info.birthday); put("email", user.email)
        })
    }

    // The 2FA settings: the login methods, the second factors that are on, the last login.
    on("GET", "/api/v2/users/config/2fa", "accounts.example") {
        val security = store.security(user)
        service(buildJsonObject {
            put("actions", buildJsonObject {
                put("actions_need_password", security.passwordForAllActions)
                put("give_password_for_all_actions", security.passwordForAllActions)
                put("has_login_email", security.loginEmail)
                put("has_login_google_auth", security.loginGoogle)
                put("has_login_sms", security.loginSms)
            })
            put("last_login", buildJsonObject {
                put("date", security.lastLogin?.substringBefore('T'))
                put("time", security.lastLogin?.substringAfter('T')?.take(5))
            })
            put("settings", buildJsonObject {
                put("email_2fa_status", security.loginEmail)
                put("google_2fa_status", security.google)
                put("password_2fa_status", security.passwordForAllActions)
                put("sms_2fa_status", security.loginSms)
            })
        })
    }

    // Change password: the current one must match; the new one is given twice and has eight
    // characters or more. The session stays.
    on("POST", "/api/v2/users/security/password/change", "accounts.example") {
        val user = user
        if (user.password != require("current_password")) fail(422, "The current password is wrong.", "current_password")
        val password = require("password")
        if (password != require("password_confirmation")) fail(422, "The passwords do not match.", "password_confirmation")
        if (password.length < 8) fail(422, "The password must be at least 8 characters.", "password")
        user.password = password
        store.passwordChangedAt[user.id] = System.currentTimeMillis()
        service(buildJsonObject { put("message", "Password changed. Withdrawals are limited for 72 hours.") })
    }

    // Google Authenticator's set-up: a secret of the user's own (Base32, as authenticator apps
    // read it), kept until the authenticator is activated with it.
    on("GET", "/api/v2/users/security/2fa/google/secret", "accounts.example") {
        val security = store.security(user)
        val alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"
        val secret = security.googleSecret ?: (1..16).map { alphabet[java.security.SecureRandom().nextInt(32)] }.joinToString("")
        security.googleSecret = secret
        service(buildJsonObject {
            put("message", "Add this key to your authenticator app.")
            put("google_two_fa", buildJsonObject { put("secret", secret); put("qrcode", JsonNull) })
        })
    }

    // Google Authenticator on (it then confirms logins too) or off: the code sent to the mobile and
    // the authenticator's code for the user's secret.
    on("POST", "/api/v2/users/security/2fa/google/activate", "accounts.example") {
        val security = checkGoogleCodes(store, user, require("sms_code"), require("google_code"))
        security.google = true
        security.loginGoogle = true
        service(buildJsonObject { put("message", "Google Authenticator is on.") })
    }
    on("POST", "/api/v2/users/security/2fa/google/deactivate", "accounts.example") {
        val security = checkGoogleCodes(store, user, require("sms_code"), require("google_code"))
        if (!security.loginSms && !security.loginEmail) fail(422, "One login confirmation must stay on.", "google_code")
        security.google = false
        security.loginGoogle = false
        security.googleSecret = null
        service(buildJsonObject { put("message", "Google Authenticator is off.") })
    }
    // Google's login confirmation off (the authenticator stays on for other actions): both codes.
    on("POST", "/api/v2/users/security/2fa/google/switch/login/disable", "accounts.example") {
        val security = checkGoogleCodes(store, user, require("sms_code"), require("google_code"))
        if (!security.loginSms && !security.loginEmail) fail(422, "One login confirmation must stay on.", "google_code")
        security.loginGoogle = false
        service(buildJsonObject { put("message", "Login confirmation by Google Authenticator is off.") })
    }

    // Turning on a login confirmation (SMS, email or the authenticator): email and the
    // authenticator must be set up first.
    on("POST", "/api/v2/users/security/2fa/sms/switch/login/enable", "accounts.example") {
        store.security(user).loginSms = true
        service(buildJsonObject { put("message", "Login confirmation by SMS is on.") })
    }
    on("POST", "/api/v2/users/security/2fa/email/switch/login/enable", "accounts.example") {
        val user = user
        if (user.email == null) fail(422, "Add an email first.")
        store.security(user).loginEmail = true
        service(buildJsonObject { put("message", "Login confirmation by email is on.") })
    }
    on("POST", "/api/v2/users/security/2fa/google/switch/login/enable", "accounts.example") {
        val security = store.security(user)
        if (!security.google) fail(422, "Activate Google Authenticator first.")
        security.loginGoogle = true
        service(buildJsonObject { put("message", "Login confirmation by Google Authenticator is on.") })
    }

    // A code to the signed-in user's own mobile, before a security change (turning a login
    // confirmation off); the turning off checks it.
    on("POST", "/api/v2/users/otp/send-sms", "acc.exchange.example") {
        store.sendOtp("security:" + user.mobile)
        service(buildJsonObject {
            put("message", "Code sent"); put("token", JsonNull); put("expiration", 120); put("sent_before", false)
        })
    }
    on("POST", "/api/v2/users/security/2fa/sms/switch/login/disable", "accounts.example") {
        val user = user
        if (!store.checkOtp("security:" + user.mobile, require("code"))) fail(422, "The code is wrong.", "code")
        store.otps.remove("security:" + user.mobile)
        val security = store.security(user)
        if (!security.loginEmail && !security.loginGoogle) fail(422, "One login confirmation must stay on.", "code")
        security.loginSms = false
        service(buildJsonObject { put("message", "Login confirmation by SMS is off.") })
    }

    // A code to the user's email: to the email on the account for a security change (check_is_unique
    // 0), or to a new address being added (1).
    on("POST", "/api/v2/users/otp/send-email", "acc.exchange.example") {
        val user = user
        val email = if (field("check_is_unique") == "1") require("email") else user.email ?: fail(422, "No email is set for this account.", "email")
        store.sendOtp("email:$email")
        service(buildJsonObject {
            put("message", "Code sent to your email"); put("token", JsonNull); put("expiration", 120); put("sent_before", false)
        })
    }
    // Turning the email login confirmation off, first step: the code sent to the email gives a
    // token; the mobile's code confirms it (below).
    on("POST", "/api/v2/users/security/2fa/email/switch/login/verify-email", "accounts.example") {
        val user = user
        val email = user.email ?: fail(422, "No email is set for this account.", "code")
        if (!store.checkOtp("email:$email", require("code"))) fail(422, "The code is wrong.", "code")
        store.otps.remove("email:$email")
        val token = UUID.randomUUID().toString()
        store.security(user).emailOffToken = token
        service(buildJsonObject { put("token", token) })
    }
    on("POST", "/api/v2/users/security/2fa/email/switch/login/disable", "acc.service.example") {
        val user = user
        val security = store.security(user)
        if (security.emailOffToken == null || security.emailOffToken != field("data_token")) fail(422, "Confirm the code sent to your email first.", "data_token")
        if (!store.checkOtp("security:" + user.mobile, require("code"))) fail(422, "The code is wrong.", "code")
        store.otps.remove("security:" + user.mobile)
        if (!security.loginSms && !security.loginGoogle) fail(422, "One login confirmation must stay on.", "code")
        security.loginEmail = false
        security.emailOffToken = null
        service(buildJsonObject { put("message", "Login confirmation by email is off.") })
    }

    // Setting the recovery email: the code sent to the new address gives a token for it; the
    // mobile's code then confirms it, and the address becomes the account's email with the login
    // confirmation by email on.
    on("POST", "/api/v2/users/security/2fa/email/activate/verify-email", "acc.exchange.example") {
        val user = user
        val email = require("email")
        if (!store.checkOtp("email:$email", require("code"))) fail(422, "The code is wrong.", "code")
        store.otps.remove("email:$email")
        val token = UUID.randomUUID().toString()
        val security = store.security(user)
        security.pendingEmail = email
        security.emailOnToken = token
        service(buildJsonObject { put("token", token); put("message", "Your email is confirmed.") })
    }
    on("POST", "/api/v2/users/security/2fa/email/activate/verify-sms", "acc.service.example") {
        val user = user
        val security = store.security(user)
        val email = security.pendingEmail
        if (email == null || security.emailOnToken != field("data_token")) fail(422, "Confirm the code sent to your email first.", "data_token")
        if (!store.checkOtp("security:" + user.mobile, require("code"))) fail(422, "The code is wrong.", "code")
        store.otps.remove("security:" + user.mobile)
        user.email = email
        security.loginEmail = true
        security.pendingEmail = null
        security.emailOnToken = null
        service(buildJsonObject { put("message", "Your email is set.") })
    }

    // Changing the recovery email: the present address's code gives a token; with it the new
    // address's code keeps the new address aside; the mobile's code then makes it the account's.
    on("POST", "/api/v2/users/security/2fa/email/change/verify-old-email", "accounts.example") {
        val user = user
        val email = user.email ?: fail(422, "No email is set for this account.", "code")
        if (!store.checkOtp("email:$email", require("code"))) fail(422, "The code is wrong.", "code")
        store.otps.remove("email:$email")
        val token = UUID.randomUUID().toString()
        store.security(user).emailChangeToken = token
        service(buildJsonObject { put("token", token) })
    }
    on("POST", "/api/v2/users/security/2fa/email/change/verify-new-email", "accounts.example") {
        val user = user
        val security = store.security(user)
        if (security.emailChangeToken == null || security.emailChangeToken != field("token")) fail(422, "Confirm the code sent to your present email first.", "token")
        val email = require("email")
        if (!store.checkOtp("email:$email", require("code"))) fail(422, "The code is wrong.", "code")
        store.otps.remove("email:$email")
        security.pendingEmail = email
        security.emailChangeToken = null
        service(buildJsonObject { put("token", UUID.randomUUID().toString()); put("message", "Your new email is confirmed.") })
    }
    on("POST", "/api/v2/users/security/2fa/email/change/verify-sms", "accounts.service.example") {
        val user = user
        val security = store.security(user)
        val email = security.pendingEmail ?: fail(422, "Confirm the code sent to your new email first.", "data_token")
        if (!store.checkOtp("security:" + user.mobile, require("code"))) fail(422, "The code is wrong.", "code")
        store.otps.remove("security:" + user.mobile)
        user.email = email
        security.pendingEmail = null
        service(buildJsonObject { put("message", "Your email is changed.") })
    }
    // Deleting the recovery email: the present address's code gives a token; the mobile's code with
    // it removes the address and the login confirmation by email.
    on("POST", "/api/v2/users/security/2fa/email/deactivate/verify-email", "accounts.example") {
        val user = user
        val email = user.email ?: fail(422, "No email is set for this account.", "code")
        if (!store.checkOtp("email:$email", require("code"))) fail(422, "The code is wrong.", "code")
        store.otps.remove("email:$email")
        val token = UUID.randomUUID().toString()
        store.security(user).emailDeleteToken = token
        service(buildJsonObject { put("token", token) })
    }
    on("POST", "/api/v2/users/security/2fa/email/deactivate/verify-sms", "acc.service.example") {
        val user = user
        val security = store.security(user)
        if (security.emailDeleteToken == null || security.emailDeleteToken != field("data_token")) fail(422, "Confirm the code sent to your email first.", "data_token")
        if (!store.checkOtp("security:" + user.mobile, require("code"))) fail(422, "The code is wrong.", "code")
        store.otps.remove("security:" + user.mobile)
        if (!security.loginSms && !security.loginGoogle) fail(422, "One login confirmation must stay on.", "code")
        user.email = null
        security.loginEmail = false
        security.emailDeleteToken = null
        service(buildJsonObject { put("message", "Your email is deleted.") })
    }

    // The account info's edits: the profile sent again with one field changed (the app sends every
    // field, the others as the profile gave them); a postal code of ten digits, a phone of eleven,
    // names and the father's name of two letters or more (the app reads the father's name's errors
    // under fathers_name), a national code of ten digits, a birth date that has passed, a known
    // city (its province with it). The answer gives the profile as it now stands.
    on("POST", "/api/v2/users/profile/update-profile", "acc.exchange.example") {
        val user = user
        val info = synchronized(store.account) { store.account.baseInfo[user.mobile] } ?: fail(422, "Complete your base information first.")
        val postal = field("postal_code")
        if (postal != null && !Regex("\\d{10}").matches(postal)) fail(422, "The postal code must be 10 digits.", "postal_code")
        val telephone = field("telephone")
        if (telephone != null && !Regex("\\d{11}").matches(telephone)) fail(422, "The phone number must be 11 digits.", "telephone")
        for (name in listOf("first_name", "last_name")) field(name)?.let { if (it.length < 2) fail(422, "The $name must be at least 2 characters.", name) }
        field("father_name")?.let { if (it.length < 2) fail(422, "The father's name must be at least 2 characters.", "fathers_name") }
        field("national_code")?.let { if (!Regex("\\d{10}").matches(it)) fail(422, "The national code must be 10 digits.", "national_code") }
        field("birthday")?.let { day ->
            val date = runCatching { java.time.LocalDate.parse(day) }.getOrNull()
            if (date == null || !date.isBefore(java.time.LocalDate.now())) fail(422, "The birth date must be a past date.", "birthday")
        }
        val cityId = field("city_id")?.let { id -> id.toIntOrNull()?.takeIf { it in cities } ?: fail(422, "The city is unknown.", "city_id") }
        synchronized(store.account) {
            info.postalCode = postal; info.telephone = telephone; field("address")?.let { info.address = it }
            field("national_code")?.let { info.nationalCode = it }; field("foreign_national_code")?.let { info.foreignCode = it }
            field("birthday")?.let { info.birthday = it }
            field("father_name")?.let { info.fatherName = it }; cityId?.let { info.cityId = it }
        }
        field("first_name")?.let { user.firstName = it }
        field("last_name")?.let { user.lastName = it }
        service(buildJsonObject { put("message", "Your profile is updated."); put("users", profileUsers(store, user)) })
    }

    // The provinces, and a province's cities, a profile's place is picked from.
    on("GET", "/api/v2/public/provinces", "api.service.example") {
        service(buildJsonObject {
            put("message", "")
            put("provinces", JsonArray(provinces.map { (id, name) -> buildJsonObject { put("id", id); put("name", name) } }))
        })
    }
    on("GET", "/api/v2/public/cities", "api.service.example") {
        val province = query("province_id")?.toIntOrNull()?.takeIf { it in provinces } ?: fail(422, "The province is unknown.", "province_id")
        service(buildJsonObject {
            put("message", "")
            put("cities", JsonArray(cities.filterValues { it.first == province }.map { (id, city) -> buildJsonObject { put("id", id); put("name", city.second) } }))
        })
    }

    // The signed-in user's base info (the splash and the profile read it): status 2 once the base
    // info is given, 1 before; once the user has sent their documents, the verification's status;
    // standard_status carries the same code (the app's profile takes its AuthType from it).
    on("GET", "/api/v2/users/profile/basic-information", "api.service.example") {
        val user = user
        val info = synchronized(store.account) { store.account.baseInfo[user.mobile] }
        service(buildJsonObject {
            put("message", "")
            put("users", buildJsonObject {
                put("id", user.id.toString()); put("first_name", user.firstName); put("last_name", user.lastName)
                put("full_name", "${user.firstName} ${user.lastName}".trim()); put("mobile", user.mobile)
                put("country_code", user.countryCode); put("telephone", info?.telephone); put("address", info?.address)
                put("national_code", info?.nationalCode)
                val kyc = synchronized(store.account) { store.account.kyc[user.mobile] }
                put("status", kyc?.status ?: if (info != null) 2 else 1)
                put("status_string", kyc?.statusText ?: if (info != null) "Active" else "Registered")
                put("status_level", JsonNull); put("status_level_string", JsonNull)
                put("status_detail", JsonNull); put("status_detail_string", JsonNull)
                put("foreign_national_code", info?.foreignCode); put("is_foreign_national", info?.isForeign ?: false)
                put("birthday", info?.birthday); put("email", user.email); put("has_active_card", false)
                // The status the app reads (AuthType's codes): registered, base info given, then the verification's (RoutesKyc).
                put("standard_status", buildJsonObject {
                    put("status_code", (kyc?.status ?: if (info != null) 2 else 1).toString())
                    put("status_text", kyc?.statusText ?: if (info != null) "Active" else "Registered")
                })
                // The user's default invite code (RoutesReferral), which the profile shows.
                put("default_referral", store.referrals.of(user).first { it.isDefault }.json(store.referrals.baseRate))
            })
        })
    }

    // The signed-in user's pro trading profile (the splash reads it for the pro socket's channel).
    on("GET", "/api/v3/user-info", "pro.exchange.example") {
        val user = user
        service(buildJsonObject {
            put("message", "")
            put("user", buildJsonObject {
                put("id", user.id.toString()); put("channel_hash", "user-${user.id}")
                // The fee level of the user's spot volume (RoutesTrading), the splash stores it for the trade sheets.
                put("level", store.trading.feeLevel(user.id)); put("trade_volume", store.trading.volume(user.id).stripTrailingZeros().toPlainString())
                // The margin prerequisites the user has met (RoutesMargin): "1" once done.
                listOf("margin_video_viewed", "margin_exam_status", "margin_rules_status").forEach { name ->
                    put(name, buildJsonObject { put("index", store.margin.prerequisite(user.id, name)); put("name", JsonNull) })
                }
            })
        })
    }

    // The user's account activities, a page at a time.
    on("GET", "/api/v2/users/profile/activities", "acc.service.example") {
        val user = user
        val items = synchronized(store.account) { store.account.activities[user.mobile].orEmpty().toList() }.map { activity ->
            buildJsonObject {
                put("id", activity.id.toString()); put("type", activity.type); put("type_string", activity.typeString)
                put("device_details", activity.device); put("ip", "127.0.0.1"); put("status", "Successful")
                put("created_at", activity.createdAt)
            }
        }
        service(page(items, query("page")?.toIntOrNull() ?: 1, 10))
    }

    // Deactivating the account: the user is held as deactivated and this session ends.
    on("GET", "/api/v2/users/profile/ban", "acc.service.example") {
        val user = user
        synchronized(store.account) {
            store.account.deactivated += user.mobile
            store.account.bans[user.mobile] = Ban(2, java.time.Instant.now())
        }
        store.revoke(header("Authorization"))
        service(buildJsonObject {
            put("message", "Your account is deactivated."); put("ban_reason", "Deactivated by the user"); put("user_id", user.id)
        })
    }

    // A banned user's ban (asked for by mobile, before the session starts): who banned them.
    on("GET", "/api/v2/users/profile/check-ban-status", "acc.service.example") {
        val ban = synchronized(store.account) { store.account.bans[require("mobile")] } ?: fail(404, "This account is not banned.")
        service(buildJsonObject {
            put("message", "Your account is banned.")
            put("banned_by", ban.bannedBy); put("banned_by_text", if (ban.bannedBy == 1) "Admin" else "System")
        })
    }
    // The time left until the user may reactivate the account, in whole days, hours and minutes.
    on("GET", "/api/v2/users/profile/unban-info", "acc.exchange.example") {
        val ban = synchronized(store.account) { store.account.bans[require("mobile")] } ?: fail(404, "This account is not banned.")
        val left = banTimeLeft(ban)
        service(buildJsonObject {
            put("message", if (left.isZero) "You can activate your account." else "You can activate your account later.")
            put("can_activate", ban.bannedBy == 2 && left.isZero)
            put("banned_until_timestamp", ban.until.toString()); put("banned_until_jalali", JsonNull)
            put("banned_until_days", left.toDays()); put("banned_until_hours", left.toHoursPart()); put("banned_until_minutes", left.toMinutesPart())
        })
    }
    // Reactivation, with the login's token: a system ban whose time has passed is lifted.
    on("POST", "/api/v2/users/profile/unban", "accounts.service.example") {
        val user = user
        if (require("mobile") != user.mobile) fail(403, "This session is another account's.")
        synchronized(store.account) {
            val ban = store.account.bans[user.mobile] ?: fail(422, "This account is not banned.")
            if (ban.bannedBy == 1) fail(403, "Only support can lift this ban.")
            if (!banTimeLeft(ban).isZero) fail(422, "The account cannot be activated yet.")
            store.account.bans -= user.mobile
            store.account.deactivated -= user.mobile
        }
        service()
    }

    // Support's phone calls: the next three days, hours 10 to 16; an hour with a call booked is full.
    on("GET", "/api/v2/users/profile/support-calls-times", "accounts.service.example") {
        user
        val days = (1L..3L).map { java.time.LocalDate.now().plusDays(it).toString() }
        service(buildJsonObject {
            put("message", "Choose when support calls you.")
            put("time_slots", buildJsonObject {
                days.forEach { day ->
                    val hours = (10..16).map { hour ->
                        buildJsonObject {
                            put("id", hour.toString()); put("hour", "%02d:00".format(hour))
                            put("complete", synchronized(store.account) { (day to hour.toString()) in store.account.calls })
                        }
                    }
                    put(day, buildJsonObject {
                        put("hours", kotlinx.serialization.json.JsonArray(hours))
                        put("date_info", buildJsonObject {
                            put("today_complete", hours.all { it["complete"].toString() == "true" }); put("date", day)
                        })
                    })
                }
            })
        })
    }
    on("POST", "/api/v2/users/profile/support-calls-times", "acc.exchange.example") {
        val user = user
        val slot = require("date") to require("time")
        synchronized(store.account) {
            if (slot in store.account.calls) fail(422, "This hour is full; choose another.", "time")
            store.account.calls[slot] = user.mobile
        }
        service(buildJsonObject { put("message", "Support will call you on ${slot.first} at ${slot.second}:00.") })
    }

    // Logout: the session's token stops working.
    on("DELETE", "/api/v2/users/profile/logout", "acc.exchange.example") {
        user
        store.revoke(header("Authorization"))
        service()
    }
}

/** The time until [ban] ends, rounded up to the minute; zero once it has passed. */
private fun banTimeLeft(ban: Ban): java.time.Duration {
    val left = java.time.Duration.between(java.time.Instant.now(), ban.until)
    return if (left.isNegative || left.isZero) java.time.Duration.ZERO
    else java.time.Duration.ofMinutes((left.toSeconds() + 59) / 60)
}

/** The user's security once the code sent to the mobile and the authenticator's code both match. */
private fun checkGoogleCodes(store: Store, user: User, smsCode: String, googleCode: String): Security {
    if (!store.checkOtp("security:" + user.mobile, smsCode)) fail(422, "The code is wrong.", "sms_code")
    val security = store.security(user)
    val secret = security.googleSecret ?: fail(422, "Get the authenticator's secret first.", "google_code")
    if (!totpMatches(secret, googleCode)) fail(422, "The authenticator's code is wrong.", "google_code")
    store.otps.remove("security:" + user.mobile)
    return security
}

/** Whether [code] is the authenticator's code of [secret] for the current 30-second step or one either side (clocks drift). */
fun totpMatches(secret: String, code: String): Boolean {
    val step = System.currentTimeMillis() / 30_000
    return (step - 1..step + 1).any { totp(secret, it) == code }
}

/** The authenticator's six-digit code of a Base32 [secret] for time [step] (RFC 6238 over RFC 4226, HMAC-SHA1). */
fun totp(secret: String, step: Long): String {
    val key = java.io.ByteArrayOutputStream()
    var buffer = 0
    var bits = 0
    for (c in secret.uppercase()) {
        val value = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".indexOf(c).takeIf { it >= 0 } ?: continue
        buffer = (buffer shl 5 or value) and 0xffff
        bits += 5
        if (bits >= 8) { bits -= 8; key.write(buffer shr bits and 0xff) }
    }
    val mac = javax.crypto.Mac.getInstance("HmacSHA1")
    mac.init(javax.crypto.spec.SecretKeySpec(key.toByteArray(), "HmacSHA1"))
    val hash = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(step).array())
    val offset = hash.last().toInt() and 0xf
    val code = (java.nio.ByteBuffer.wrap(hash, offset, 4).int and 0x7fffffff) % 1_000_000
    return code.toString().padStart(6, '0')
}

/** The registered user of [mobile] whose password is [password]; fails as the login does otherwise. */
/** Whether the login confirmation of [type] (1 SMS, 2 email, 3 the authenticator) is on. */
private fun loginTypeOn(security: Security, type: Int) = when (type) {
    1 -> security.loginSms
    2 -> security.loginEmail
    3 -> security.loginGoogle
    else -> false
}

private fun loginUser(store: Store, mobile: String, password: String): User {
    val user = store.user(mobile)?.takeIf { it.password != null } ?: fail(422, "No account uses this mobile number.", "mobile")
    if (user.password != password) fail(422, "The password is wrong.", "password")
    return user
}
