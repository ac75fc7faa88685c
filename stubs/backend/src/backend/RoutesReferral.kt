// Part of the backend stand-in: invite friends (app:
// com.cytario.services.sso.users referral calls and services.pro.assets commission statistics): each
// user's invite codes (the first made on demand as the default), the shares a new code may give, a new
// code, the default, the friends who signed up with a code and the commission each code brought. Kept in
// memory per backend.
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap

/** One invite code (ReferralCodeItemJson); the owner keeps [baseRate] minus the friends' share. */
class ReferralCode(val id: String, val code: String, val friendsReceive: Int, var isDefault: Boolean) {
    val friends = mutableListOf<User>()
    /** The commission (toman) the owner has earned through this code's friends' trades. */
    var commission = 0L
    val joinedAt = ConcurrentHashMap<Long, LocalDateTime>()

    fun json(baseRate: Int): JsonObject = buildJsonObject {
        put("id", id)
        put("code", code)
        put("self_receive", (baseRate - friendsReceive).toString())
        put("friends_receive", friendsReceive.toString())
        put("is_default", isDefault)
        put("description", null as String?)
        put("invited_users_count", friends.size.toString())
    }
}

class ReferralState {
    /** The base referral rate (percent of a friend's fees) a code splits, and the shares a friend may get. */
    val baseRate = 30
    val friendShares = listOf(0, 5, 10, 15)
    /** A user may hold at most this many codes. */
    val maxCodes = 10
    val codes = ConcurrentHashMap<Long, MutableList<ReferralCode>>()

    /** [user]'s codes, the first (their sign-up code, no share to friends) made the default. */
    fun of(user: User): MutableList<ReferralCode> = codes.getOrPut(user.id) {
        mutableListOf(ReferralCode("1${user.id}", user.referralCode, 0, true))
    }
}

private val referralStates = ConcurrentHashMap<Store, ReferralState>()

val Store.referrals: ReferralState get() = referralStates.getOrPut(this) { ReferralState() }

/** [friend] signed up with invite [code]: they count among the code owner's friends. */
fun Store.joinByReferral(friend: User, code: String) {
    val owner = users.values.firstOrNull { u -> referrals.of(u).any { it.code == code } } ?: return
    val item = referrals.of(owner).first { it.code == code }
    synchronized(item) { item.friends += friend; item.joinedAt[friend.id] = LocalDateTime.now() }
}

private val joinedFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

fun Backend.referralRoutes() {
    on("GET", "/api/v2/users/referrals/", "accounts.service.example") {
        val state = store.referrals
        val codes = state.of(user).toList()
        val page = query("page")?.toIntOrNull() ?: 1
        val perPage = query("per_page")?.toIntOrNull() ?: codes.size.coerceAtLeast(1)
        val paged = page(codes.map { it.json(state.baseRate) }, page, perPage)
        val default = codes.first { it.isDefault }
        service(buildJsonObject {
            put("message", "")
            put("remaining_referral_codes", (state.maxCodes - codes.size).toString())
            put("default_referral", default.json(state.baseRate))
            put("default_referral_commission", (state.baseRate - default.friendsReceive).toString())
            put("rules_link", "https://exchange.example/referral-rules")
            put("friends_invited_count", codes.sumOf { it.friends.size }.toString())
            put("has_paginate", if (query("with_pagination") == "1") 1 else 0)
            paged.forEach { (key, value) -> if (key != "per_page") put(key, value) }
            put("per_page", perPage.toString())
        })
    }

    on("GET", "/api/v2/public/friends-receive-range", "api.service.example") {
        val state = store.referrals
        service(buildJsonObject {
            put("message", "")
            put("base_referral_receive", state.baseRate.toString())
            put("friends_receive_range", JsonArray(state.friendShares.map { share ->
                buildJsonObject {
                    put("friends_receive", share.toString())
                    put("self_receive", (state.baseRate - share).toString())
                }
            }))
        })
    }

    // CreateReferralCodeRequest: friends_receive (one of the allowed shares) and is_default.
    on("POST", "/api/v2/users/referrals/", "acc.service.example") {
        val state = store.referrals
        val codes = state.of(user)
        val share = require("friends_receive").toIntOrNull()?.takeIf { it in state.friendShares }
            ?: fail(422, "The selected friends share is invalid.", "friends_receive")
        if (codes.size >= state.maxCodes) fail(422, "You cannot make more invite codes.")
        val isDefault = field("is_default").toBoolean()
        val id = store.nextId()
        val code = ReferralCode(id.toString(), "R${user.id}X$id", share, isDefault)
        synchronized(codes) {
            if (isDefault) codes.forEach { it.isDefault = false }
            codes += code
        }
        service(buildJsonObject {
            put("message", "Invite code created")
            put("referral", code.json(state.baseRate))
        })
    }

    on("PUT", "/api/v2/users/referrals/default/{id}", "acc.exchange.example") {
        val codes = store.referrals.of(user)
        val code = codes.firstOrNull { it.id == params["id"] } ?: fail(404, "Invite code not found.")
        synchronized(codes) { codes.forEach { it.isDefault = it === code } }
        service(buildJsonObject { put("message", "Default invite code changed") })
    }

    on("GET", "/api/v2/users/referrals/friends/", "api.service.example") {
        val codes = store.referrals.of(user)
        val friends = codes.flatMap { code -> code.friends.map { code to it } }
        val page = query("page")?.toIntOrNull() ?: 1
        val perPage = query("per_page")?.toIntOrNull() ?: 10
        val paged = page(friends.map { (code, friend) ->
            val joined = code.joinedAt[friend.id] ?: LocalDateTime.now()
            buildJsonObject {
                put("referral_id", code.id.toInt())
                put("referral_code", code.code)
                put("user_id", friend.id.toString())
                put("full_name", "${friend.firstName} ${friend.lastName}".trim().ifEmpty { friend.mobile })
                put("status", 1)
                put("status_text", "Registered")
                put("created_at", joined.format(joinedFormat))
                put("created_at_timestamp", joined.toEpochSecond(ZoneOffset.UTC))
            }
        }, page, perPage)
        service(buildJsonObject {
            put("message", "")
            put("current_page", paged["current_page"]!!)
            put("last_page", paged["last_page"]!!)
            put("total_data", paged["total_data"]!!)
            put("results", paged["results"]!!)
        })
    }

    // invite_type 1 counts the referral friends and their commission (InviteType's index).
    on("GET", "/api/v3/commissions/statistics", "assets.exchange.example") {
        val user = user
        val referral = query("invite_type") != "2"
        service(buildJsonObject {
            put("message", "")
            put("commission_statistics", buildJsonObject {
                put("total_commission", (if (referral) store.referrals.of(user).sumOf { it.commission } else 0L).toString())
                put("invited_traders_count", (if (referral) store.referrals.of(user).sumOf { it.friends.size } else 0).toString())
                put("invite_type", buildJsonObject { put("index", if (referral) 1 else 2); put("name", if (referral) "referral" else "affiliate") })
            })
        })
    }

    // ReferralCommissionJson: what each of the user's codes has earned.
    on("GET", "/api/v3/commissions/referral", "assets.exchange.example") {
        service(buildJsonObject {
            put("results", JsonArray(store.referrals.of(user).map {
                buildJsonObject { put("referral_code_id", it.id); put("total_commissions_in_irt", it.commission.toString()) }
            }))
        })
    }
}
