// Part of the backend stand-in: the state it keeps in memory (accounts and their tokens; each part
// adds what its endpoints keep).
package backend

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class User(
    val id: Long,
    val mobile: String,
    val countryCode: String,
    var password: String? = null,
    var firstName: String = "",
    var lastName: String = "",
    var email: String? = null,
    var referralCode: String = "INVITE$id",
)

class Store {
    private val ids = AtomicLong(1000)
    val users = ConcurrentHashMap<String, User>()
    private val tokens = ConcurrentHashMap<String, User>()

    /** Codes sent by "SMS" or e-mail, by the mobile or address they went to. */
    val otps = ConcurrentHashMap<String, String>()

    fun nextId(): Long = ids.incrementAndGet()

    fun user(mobile: String): User? = users[mobile]

    fun register(mobile: String, countryCode: String): User =
        users.getOrPut(mobile) { User(nextId(), mobile, countryCode) }

    /** A fresh token for [user]; the app sends it back as `Authorization: Bearer <token>`. */
    fun issueToken(user: User): String = UUID.randomUUID().toString().replace("-", "").also { tokens[it] = user }

    fun revoke(header: String?) {
        header?.let { tokens.remove(it.removePrefix("Bearer ").trim()) }
    }

    fun userByToken(header: String?): User? = header?.let { tokens[it.removePrefix("Bearer ").trim()] }

    /** Sends a one-time code to [to]; the stand-in keeps it so the check endpoints can compare. */
    fun sendOtp(to: String): String = (100000 + (Math.random() * 900000).toInt()).toString().also { otps[to] = it }

    fun checkOtp(to: String, code: String?): Boolean = code != null && otps[to] == code
}
