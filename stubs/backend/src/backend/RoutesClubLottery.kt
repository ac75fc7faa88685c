// Part of the backend stand-in: the club's season lottery
// (app: com.cytario.services.club calls on club.example). While the season runs (ClubState's
// seasonEndsAt) a member takes chances in its draw by spending the scores they have received, a
// chance for every POINTS_PER_CHANCE scores; the scores spent on chances leave what prizes can be
// bought with (RoutesClubPrizes' spendableScore) and the other way round. Kept in memory per backend.
package backend

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The season lottery's prizes: title and how many are drawn. */
private val lotteryPrizes = listOf("Gold coin" to 1, "Trading fee discount" to 3)

private val lotteryChances = ConcurrentHashMap<Store, ConcurrentHashMap<Long, Int>>()

/** The chances [user] has taken in this season's lottery. */
internal fun Store.lotteryChances(user: User): Int = lotteryChances[this]?.get(user.id) ?: 0

/** Seconds left until this season's lottery is drawn (0 once it is). */
private fun Store.lotteryLeftSeconds(): Long = maxOf(0L, (club.seasonEndsAt - System.currentTimeMillis()) / 1000)

/**
 * Gives [user] the chances [score] pays for. Refused once the lottery is drawn, for a score that is
 * not a whole number of chances (at least one), and when the member's received, unspent scores fall short.
 */
internal fun Store.takeLotteryChances(user: User, score: String?): Int = synchronized(wonPrizes(user)) {
    if (lotteryLeftSeconds() == 0L) fail(422, "The season lottery is over.", "score")
    val amount = score?.toIntOrNull() ?: fail(422, "The score is not valid.", "score")
    if (amount < POINTS_PER_CHANCE || amount % POINTS_PER_CHANCE != 0)
        fail(422, "A chance costs $POINTS_PER_CHANCE scores.", "score")
    if (spendableScore(user) < amount) fail(422, "Your scores are not enough for these chances.", "score")
    val chances = amount / POINTS_PER_CHANCE
    lotteryChances.getOrPut(this) { ConcurrentHashMap() }.merge(user.id, chances, Int::plus)
    chances
}

fun Backend.clubLotteryRoutes() {
    // The season lottery as the member sees it: their spendable scores, chances taken and chances
    // they could still take, the score a chance needs, its status ("1" running, "3" drawn) and prizes.
    on("GET", "/api/lottery/pending", CLUB_HOST) {
        val user = user
        val left = store.lotteryLeftSeconds()
        val score = store.spendableScore(user)
        service(buildJsonObject {
            put("message", "")
            put("user_club_score", score.toString())
            put("user_lottery_chance", store.lotteryChances(user).toString())
            put("user_available_chance", (score / POINTS_PER_CHANCE).toString())
            put("lottery_need_score", POINTS_PER_CHANCE.toString())
            put("lottery_status", if (left > 0) "1" else "3")
            put("lottery_status_title", if (left > 0) "Running" else "Drawn")
            put("lottery_end_at", (store.club.seasonEndsAt / 1000).toString())
            put("lottery_data", buildJsonObject {
                put("title", "Season lottery")
                put("rules", "Every $POINTS_PER_CHANCE received scores buy one chance.")
                put("left_time", left.toString())
                put("type", "1"); put("type_text", "Season")
                put("prizes", JsonArray(lotteryPrizes.map { (title, count) ->
                    buildJsonObject { put("title", title); put("image", "https://exchange.example/prize.png"); put("count", count.toString()) }
                }))
                put("user_prizes", JsonArray(emptyList()))
            })
        })
    }

    on("POST", "/api/chance/receive", CLUB_HOST) {
        val user = user
        val chances = store.takeLotteryChances(user, require("score"))
        service(buildJsonObject { put("message", "$chances chances received.") })
    }
}
