// Part of the backend stand-in: the club's prizes
// (app: com.cytario.services.club calls on club.example): a member spends the scores they have
// received on a prize of the club's list (the awards tab lists them, sorted), which gives them the prize's code; the prize history lists
// the prizes they got, newest first, page by page; the prize categories (a prize's type) filter the
// list. Kept in memory per backend.
package backend

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** A prize of the club's list: its id, title, type code ("1" rial charge .. "5" discount code), the scores it costs, its description. */
class ClubPrize(val id: String, val title: String, val type: String, val needScore: Int, val description: String)

/** A prize a member got: which one, its code, and when. */
class WonPrize(val prize: ClubPrize, val code: String, val at: Long)

internal val clubPrizes = listOf(
    ClubPrize("1", "Trading fee discount", "4", 100,
        "Half the pro trading fee for a month. See <a href=\"https://exchange.example/fees\">the fees</a>."),
    ClubPrize("2", "Toman charge", "1", 300, "A charge of 50,000 Toman to your wallet."),
)

/** The prize categories the awards tab filters by: a prize's type code and its name. */
internal val prizeCategories = listOf("1" to "Rial charge", "2" to "Coin charge", "3" to "Gift card", "4" to "Fee discount", "5" to "Discount code")

/** The prizes [user] got, in the order they got them. */
fun Store.wonPrizes(user: User): MutableList<WonPrize> =
    club.wonPrizes.getOrPut(user.id) { CopyOnWriteArrayList() }

/** The scores [user] has received (ready ones not yet; the welcome pack's too) and not spent on prizes or lottery chances (RoutesClubLottery). */
internal fun Store.spendableScore(user: User): Int =
    (clubMissions + welcomePackMissions + timedMissionRules + socialMissions).filter { (user.id to it.id) in club.received && it.done(this, user) }.sumOf { it.score } + dailyReceivedScore(user) + magicBoxScore(user) -
        wonPrizes(user).sumOf { it.prize.needScore } - lotteryChances(user) * POINTS_PER_CHANCE

/** Gives [user] the prize [prizeId] for its scores; refused when it is unknown or their received scores fall short. */
fun Store.getClubPrize(user: User, prizeId: String): WonPrize = synchronized(wonPrizes(user)) {
    val prize = clubPrizes.firstOrNull { it.id == prizeId } ?: fail(404, "The prize was not found.", "prize_id")
    if (spendableScore(user) < prize.needScore) fail(422, "Your scores are not enough for this prize.", "prize_id")
    val won = WonPrize(prize, "P${user.id}-${prize.id}-${wonPrizes(user).size + 1}", System.currentTimeMillis())
    wonPrizes(user) += won
    won
}

private fun WonPrize.json(): JsonObject = buildJsonObject {
    put("description", prize.description); put("new_description", JsonNull)
    put("end_at", JsonNull); put("end_at_string", JsonNull)
    put("created_at", at.toString()); put("expired_at", JsonNull)
    put("id", prize.id); put("image", JsonNull); put("type", prize.type)
    put("need_score", prize.needScore.toString()); put("received", true)
    put("status", "1"); put("status_string", "Received"); put("title", prize.title)
    put("code", code); put("prize", buildJsonObject { put("code", code) }); put("another_active_prize", JsonNull)
}

/** A prize of the club's list as the awards tab shows it to [user] (or a guest): to get ("1", not received), with the same kind of prize [user] already got as the active one it would replace. */
private fun ClubPrize.json(store: Store, user: User?): JsonObject = buildJsonObject {
    put("description", description); put("new_description", JsonNull)
    put("end_at", JsonNull); put("end_at_string", JsonNull)
    put("created_at", id); put("expired_at", JsonNull)
    put("id", id); put("image", JsonNull); put("type", type)
    put("need_score", needScore.toString()); put("received", false)
    put("status", "1"); put("status_string", "Active"); put("title", title)
    put("code", JsonNull); put("prize", JsonNull)
    put("another_active_prize", user?.let { u -> store.wonPrizes(u).lastOrNull { it.prize.type == type }?.json() } ?: JsonNull)
}

fun Backend.clubPrizeRoutes() {
    // The club's prizes, ordered as sort_field (need_score, or created_at: the list's order) and
    // sort_type (asc or desc) ask.
    on("GET", "/api/score/prizes", CLUB_HOST) {
        val user = store.userByToken(header("Authorization") ?: header("token"))
        // The categories asked for (categories[0], categories[1], ...): only prizes of those types; none, all.
        val categories = generateSequence(0) { it + 1 }.map { query("categories[$it]") }.takeWhile { it != null }.filterNotNull().toSet()
        val sorted = when (query("sort_field")) {
            "need_score" -> clubPrizes.sortedBy { it.needScore }
            else -> clubPrizes
        }.let { if (query("sort_type") == "desc") it.reversed() else it }
            .filter { categories.isEmpty() || it.type in categories }
        service(buildJsonObject {
            put("message", "")
            put("prizes", JsonArray(sorted.map { it.json(store, user) }))
        })
    }

    // The prize categories, those whose name holds the search text when one is given.
    on("GET", "/api/prize-categories", CLUB_HOST) {
        val search = query("search").orEmpty()
        service(buildJsonObject {
            put("message", "")
            put("categories", JsonArray(prizeCategories.filter { it.second.contains(search, ignoreCase = true) }.map { (id, title) ->
                buildJsonObject { put("id", id); put("title", title) }
            }))
        })
    }

    on("POST", "/api/prize", CLUB_HOST) {
        val user = user
        val won = store.getClubPrize(user, require("prize_id"))
        service(buildJsonObject {
            put("message", "The prize is yours.")
            put("user_score", (store.spendableScore(user) + won.prize.needScore).toString())
            put("spent_score", won.prize.needScore.toString())
            put("prize", won.json())
        })
    }

    on("GET", "/api/prize/histories", CLUB_HOST) {
        val user = user
        val perPage = 10
        val page = query("page")?.toIntOrNull()?.takeIf { it > 0 } ?: 1
        // Newest first, as sort_field=date and sort_type=desc ask (the app sends no other order).
        val prizes = store.wonPrizes(user).sortedByDescending { it.at }
        val lastPage = maxOf(1, (prizes.size + perPage - 1) / perPage)
        service(buildJsonObject {
            put("message", "")
            put("prizes", buildJsonObject {
                put("current_page", page.toString()); put("last_page", lastPage.toString())
                put("first_page_url", JsonNull); put("from", JsonNull); put("has_paginate", 1)
                put("last_page_url", JsonNull); put("next_page_url", JsonNull); put("path", JsonNull)
                put("per_page", perPage.toString()); put("prev_page_url", JsonNull); put("to", JsonNull)
                put("total_data", prizes.size.toString())
                put("results", JsonArray(prizes.drop((page - 1) * perPage).take(perPage).map { it.json() }))
            })
        })
    }
}
