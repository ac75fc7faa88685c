// Part of the backend stand-in: the advanced security settings (acc.service.example,
// acc.exchange.example, sso.example, accounts.example) for the app's
// security/antiPhishing and advanced_security_settings: the anti-phishing phrase and whether it is
// on, a code sent to the user's mobile (its answer's token goes back with the code), setting or
// changing the phrase and turning it on or off, each with that token and code (the phrase is the one
// the login shows, AccountState.phrases in RoutesAccount.kt, only while it is on); and the password
// for transactions turned on, or off with the account's password (Security.passwordForAllActions,
// which the withdrawals check), and the account's password checked before a transaction.
package backend

import java.util.Collections
import java.util.UUID
import java.util.WeakHashMap
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The mobiles whose phrase is turned off, and the token each mobile's last code was sent with. */
class AntiPhishingStore {
    val off = HashSet<String>()
    val tokens = HashMap<String, String>()
}

private val antiPhishingStores = Collections.synchronizedMap(WeakHashMap<Store, AntiPhishingStore>())

val Store.antiPhishing: AntiPhishingStore get() = antiPhishingStores.getOrPut(this) { AntiPhishingStore() }

/** The user's phrase while it is on (what the login shows). */
fun Store.activePhrase(mobile: String): String? = synchronized(account) { account.phrases[mobile]?.takeUnless { mobile in antiPhishing.off } }

fun Backend.antiPhishingRoutes() {
    on("POST", "/api/v2/users/security/password/all-actions", "accounts.example") {
        val user = user
        val on = field("status") == "true"
        if (!on && (field("password") == null || field("password") != user.password)) fail(422, "The password is wrong.", "password")
        store.security(user).passwordForAllActions = on
        service(buildJsonObject {
            put("message", if (on) "The password is now asked for every transaction." else "The password is no longer asked for transactions.")
        })
    }
    // The password checked before a transaction that asks for it (the internal transfer's password
    // sheet): the account's password, in the lite envelope the app reads.
    on("POST", "/api/v2/users/security/password/check", "accounts.service.example") {
        if (field("password") != user.password) liteFail(422, "The password is wrong.", "password")
        lite(buildJsonObject { put("is_valid", true) })
    }
    on("GET", "/api/v2/users/security/anti-phishing", "acc.service.example") {
        val user = user
        val phrase = synchronized(store.account) { store.account.phrases[user.mobile] }
        service(buildJsonObject {
            put("message", if (phrase == null) "No phrase" else "Phrase")
            put("anti_phishing_phrase", phrase?.let { JsonPrimitive(it) } ?: JsonNull)
            put("anti_phishing_enabled", store.activePhrase(user.mobile) != null)
        })
    }
    // A code to the signed-in user's mobile for a security change; the token is asked back with it.
    on("POST", "/api/v2/users/otp/send-sms", "sso.example") {
        val user = user
        store.sendOtp("security:" + user.mobile)
        val token = UUID.randomUUID().toString()
        synchronized(store.account) { store.antiPhishing.tokens[user.mobile] = token }
        service(buildJsonObject {
            put("message", "Code sent"); put("token", token); put("expiration", 120); put("sent_before", false)
        })
    }
    on("POST", "/api/v2/users/security/anti-phishing", "acc.exchange.example") {
        val user = user
        checkPhraseCode(user)
        val phrase = require("phrase")
        if (phrase.length !in 8..50) fail(422, "The phrase must be 8 to 50 characters.", "phrase")
        if (phrase.any { it in ",&<>" }) fail(422, "The phrase may not hold , & < or >.", "phrase")
        synchronized(store.account) {
            store.account.phrases[user.mobile] = phrase
            store.antiPhishing.off -= user.mobile
        }
        service(buildJsonObject { put("message", "Your anti-phishing phrase is set."); put("phrase", phrase) })
    }
    on("POST", "/api/v2/users/security/anti-phishing/toggle", "acc.exchange.example") {
        val user = user
        checkPhraseCode(user)
        val on = require("toggle") == "1"
        val phrase = synchronized(store.account) {
            val phrase = store.account.phrases[user.mobile] ?: fail(422, "Set a phrase first.", "toggle")
            if (on) store.antiPhishing.off -= user.mobile else store.antiPhishing.off += user.mobile
            phrase
        }
        service(buildJsonObject {
            put("message", if (on) "Your anti-phishing phrase is on." else "Your anti-phishing phrase is off.")
            put("phrase", phrase)
        })
    }
}

/** The token of the code sent to the user's mobile and the code itself; both are used up. */
private fun Call.checkPhraseCode(user: User) {
    val token = synchronized(store.account) { store.antiPhishing.tokens[user.mobile] }
    if (token == null || token != field("token")) fail(422, "Ask for a code first.", "token")
    if (!store.checkOtp("security:" + user.mobile, require("code"))) fail(422, "The code is wrong.", "code")
    store.otps.remove("security:" + user.mobile)
    synchronized(store.account) { store.antiPhishing.tokens -= user.mobile }
}
