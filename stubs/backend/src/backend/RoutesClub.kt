// Part of the backend stand-in: the club's home page (CustomerClub tab) and score history of the club
// (app: com.cytario.services.club calls on club.example). A user's scores come from the
// club missions their activity has done (RoutesHome's clubMissions: signing up, a first trade); each
// mission's score enters the history when the stand-in first finds it done, and the scores spent on a
// prize (RoutesClubPrizes) enter it as the prize's; the history is filtered by these types. Kept in
// memory per backend.
package backend

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The score types the history is filtered by: all of them (no type), or one kind (scores a mission gave, scores spent on a prize). */
private val scoreTypes = listOf(null to "All", "mission" to "Missions", "prize" to "Prizes")

/** The club's state: when each user's missions were first found done (their score entries). */
class ClubState {
    /** Time each mission scored, by user id and mission id. */
    val scoredAt = ConcurrentHashMap<Pair<Long, String>, Long>()
    /** The score entries their users have received (ready to receive until then), by user id and mission id. */
    val received: MutableSet<Pair<Long, String>> = ConcurrentHashMap.newKeySet()
    /** When this season's lottery is drawn: a week after the club was first read. */
    var seasonEndsAt: Long = System.currentTimeMillis() + 7 * 24 * 3600 * 1000L
    /** The lucky wheel's page, which the CustomerClub tab opens (the exchange's own site takes a temporary token). */
    var luckWheelUrl = "https://exchange.example/lucky-wheel"
    /** The prizes each user got for their scores, by user id (RoutesClubPrizes). */
    val wonPrizes = ConcurrentHashMap<Long, MutableList<WonPrize>>()
}

/** The club's questions and answers (title, content), in their order on the home page. */
private val clubQuestions = listOf(
    "How do I gain scores?" to "Do the club's missions: each one done adds its score.",
    "What are chances?" to "Every $POINTS_PER_CHANCE scores make one chance in the season lottery.",
    "What is the lucky wheel?" to "A web page of the exchange where the club's members spin for prizes.",
)

private val clubStates = ConcurrentHashMap<Store, ClubState>()

val Store.club: ClubState get() = clubStates.getOrPut(this) { ClubState() }

/** [user]'s score entries, newest first: one per club mission done, stamped when first found done. */
private fun Store.scoreEntries(user: User): List<Pair<ClubMissionRule, Long>> =
    clubMissions.filter { it.done(this, user) }
        .map { it to club.scoredAt.getOrPut(user.id to it.id) { System.currentTimeMillis() } }
        .sortedByDescending { it.second }

/** One line of a user's score history: scores a mission gave ("inc") or a prize cost ("dec"). */
private class ScoreLine(
    val id: String, val title: String, val score: Int, val at: Long,
    val type: String, val actionType: String, val status: String, val statusString: String,
)

/** A score not received within 30 days of being scored expires: it can no longer be received. */
internal const val SCORE_EXPIRES_AFTER_MS = 30L * 24 * 3600 * 1000

/** "1" when [user] has received [mission]'s score, "2" when it expired unreceived, else "0" (ready to receive). */
private fun Store.scoreStatus(user: User, mission: ClubMissionRule): String = when {
    (user.id to mission.id) in club.received -> "1"
    System.currentTimeMillis() - (club.scoredAt[user.id to mission.id] ?: System.currentTimeMillis()) > SCORE_EXPIRES_AFTER_MS -> "2"
    else -> "0"
}

fun Backend.clubRoutes() {
    // The CustomerClub tab's home page: the season lottery and its time left, the questions (as many as
    // asked), the lucky wheel's page, and for a signed-in user their scores, chances and lottery code.
    on("GET", "/api/homepage", CLUB_HOST) {
        val user = store.userByToken(header("Authorization") ?: header("token"))
        val score = user?.let { store.clubScore(it) }
        val count = query("question_count")?.toIntOrNull() ?: clubQuestions.size
        val leftSeconds = maxOf(0L, (store.club.seasonEndsAt - System.currentTimeMillis()) / 1000)
        service(buildJsonObject {
            put("message", "")
            put("active_lottery", if (leftSeconds == 0L) JsonNull else buildJsonObject {
                put("id", "1"); put("title", "Season lottery"); put("left_time", leftSeconds.toString())
                put("rules", "Every $POINTS_PER_CHANCE scores make one chance."); put("products", JsonArray(emptyList()))
            })
            put("content", JsonNull)
            put("need_score_for_chance", POINTS_PER_CHANCE.toString())
            put("questions", JsonArray(clubQuestions.take(count).mapIndexed { i, (title, content) ->
                buildJsonObject { put("title", title); put("content", content); put("order", (i + 1).toString()) }
            }))
            put("sliders", JsonArray(emptyList()))
            put("user_chance", score?.let { (it / POINTS_PER_CHANCE).toString() })
            put("user_lottery_code", user?.let { "L${it.id}" })
            put("luck_wheel_banner", JsonNull)
            put("luck_wheel_url", store.club.luckWheelUrl)
            put("user_score", score?.toString())
        })
    }

    on("GET", "/api/score/histories", CLUB_HOST) {
        val user = user
        val type = query("type")?.takeIf { it.isNotBlank() }
        // "0" asks for the scores still to receive, "1" for those received, "2" for those expired; none for all.
        val status = query("status")?.takeIf { it.isNotBlank() }
        val perPage = query("per_page")?.toIntOrNull()?.takeIf { it > 0 } ?: 20
        val page = query("page")?.toIntOrNull()?.takeIf { it > 0 } ?: 1
        // The missions' scores (gained, each with its status) and the prizes' (spent, "1" done), newest
        // first, of the type asked for.
        val missionLines = store.scoreEntries(user).map { (mission, at) ->
            val lineStatus = store.scoreStatus(user, mission)
            ScoreLine("${user.id}-${mission.id}", mission.title, mission.score, at, "mission", "inc", lineStatus,
                when (lineStatus) { "1" -> "Received"; "2" -> "Expired"; else -> "Ready to receive" })
        }
        val prizeLines = store.wonPrizes(user).map { won ->
            ScoreLine("${user.id}-${won.code}", won.prize.title, won.prize.needScore, won.at, "prize", "dec", "1", "Spent")
        }
        val entries = (missionLines + prizeLines).sortedByDescending { it.at }
            .filter { type == null || type == it.type }
            .filter { status == null || status == it.status }
        val lastPage = maxOf(1, (entries.size + perPage - 1) / perPage)
        service(buildJsonObject {
            put("message", "")
            put("scores", buildJsonObject {
                put("current_page", page.toString())
                put("last_page", lastPage.toString())
                put("first_id", JsonNull); put("last_id", JsonNull); put("key", JsonNull); put("next_key", JsonNull)
                put("data", buildJsonArray {
                    entries.drop((page - 1) * perPage).take(perPage).forEach { line ->
                        add(buildJsonObject {
                            put("created_at", line.at.toString())
                            put("id", line.id)
                            put("image", JsonNull)
                            put("description", line.title)
                            put("score", line.score.toString())
                            put("status", line.status)
                            put("status_string", line.statusString)
                            put("action_type", line.actionType)
                            put("title", line.title)
                            put("type", line.type)
                        })
                    }
                })
            })
        })
    }

    // Receives one ready score entry (its id is the user's and the mission's, as the history lists it).
    on("POST", "/api/score/receive", CLUB_HOST) {
        val user = user
        val id = require("score_id")
        val mission = store.scoreEntries(user).map { it.first }.firstOrNull { "${user.id}-${it.id}" == id }
            ?: fail(404, "The score was not found.", "score_id")
        if (store.scoreStatus(user, mission) == "2") fail(422, "The score has expired.", "score_id")
        if (!store.club.received.add(user.id to mission.id)) fail(422, "The score is already received.", "score_id")
        service(buildJsonObject { put("message", "${mission.score} scores received."); put("is_last_step", true) })
    }

    on("GET", "/api/score/histories/types", CLUB_HOST) {
        user
        service(buildJsonObject {
            put("message", "")
            put("types", JsonArray(scoreTypes.map { (type, name) -> buildJsonObject { put("name", name); put("type", type) } }))
        })
    }
}
