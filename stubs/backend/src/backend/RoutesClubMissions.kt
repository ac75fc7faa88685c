// Part of the backend stand-in: the club's missions tab of the "Club, gifts, invites and tickets" part
// (app: com.cytario.services.club calls on club.example). The club's missions (RoutesHome's
// clubMissions) are grouped in categories; a member's mission is done by the stand-in's records, and
// taking a done mission's score receives it (as the history's ready-to-receive scores do,
// RoutesClub's /api/score/receive), once. The welcome pack is a new member's own missions (a bank
// card added, a reminder set, a bot started), done by the other parts' records; their received
// scores can be spent like the club missions' (RoutesClubPrizes). Kept in memory per backend.
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The missions tab's categories: id, title, and the ids of the club missions in each, in order. */
private val missionCategories = listOf(
    Triple("1", "Getting started", listOf("1")),
    Triple("2", "Trading", listOf("2")),
)

/** The app's mission type code of each club mission (its icon and kind): sign-up's verification, the first buy. */
private val missionTypes = mapOf("1" to "1", "2" to "4")

/** The welcome pack's missions (ids "w1".."w3"), done by what the member has set up elsewhere in the app. */
internal val welcomePackMissions = listOf(
    ClubMissionRule("w1", "Add a bank card", 50) { store, user -> synchronized(store.account) { store.account.bankCards[user.mobile].orEmpty().isNotEmpty() } },
    ClubMissionRule("w2", "Set a price reminder", 50) { store, user -> store.reminders.any { it.userId == user.id } },
    ClubMissionRule("w3", "Start a bot", 100) { store, user -> store.bots.any { it.userId == user.id } },
)

/** A club or welcome pack mission as the missions tab shows it to [user] (none done for a guest). */
private fun ClubMissionRule.json(store: Store, user: User?, type: String?) = buildJsonObject {
    put("id", id)
    put("type", type)
    put("title", title)
    put("image", JsonNull)
    put("description", "Gives $score scores.")
    put("score", score.toString())
    put("done", user != null && done(store, user))
    put("mission_section_type", JsonNull)
    put("steps", JsonNull)
    put("extra_fields", JsonNull)
    put("step", JsonNull)
    put("end_at", JsonNull)
}

fun Backend.clubMissionRoutes() {
    on("GET", "/api/mission-categories", CLUB_HOST) {
        service(buildJsonObject {
            put("message", "")
            put("categories", JsonArray(missionCategories.map { (id, title, _) ->
                buildJsonObject { put("id", id); put("title", title) }
            }))
        })
    }

    // A category's missions; for a guest none is done.
    on("GET", "/api/mission-categories/{id}/missions", CLUB_HOST) {
        val user = store.userByToken(header("Authorization") ?: header("token"))
        val category = missionCategories.firstOrNull { it.first == params["id"] }
            ?: fail(404, "The category was not found.", "id")
        service(buildJsonObject {
            put("message", "")
            put("invite_code", user?.let { "I${it.id}" })
            put("missions", JsonArray(category.third.mapNotNull { id -> clubMissions.firstOrNull { it.id == id } }.map { mission ->
                mission.json(store, user, missionTypes[mission.id])
            }))
        })
    }

    // The welcome pack: its missions and the scores of those done but not received yet.
    on("GET", "/api/mission-categories/welcome-pack", CLUB_HOST) {
        val user = store.userByToken(header("Authorization") ?: header("token"))
        val notReceived = user?.let { u -> welcomePackMissions.filter { it.done(store, u) && (u.id to it.id) !in store.club.received }.sumOf { it.score } } ?: 0
        service(buildJsonObject {
            put("message", "")
            put("title", "Welcome pack")
            put("not_received_scores", notReceived.toString())
            put("missions", JsonArray(welcomePackMissions.map { it.json(store, user, "1") }))
        })
    }

    // Takes a done mission's score (a club or a welcome pack mission): refused for a mission not done yet, a score expired and one already received.
    on("POST", "/api/missions/{id}", CLUB_HOST) {
        val user = user
        val mission = (clubMissions + welcomePackMissions).firstOrNull { it.id == params["id"] } ?: fail(404, "The mission was not found.", "id")
        if (!mission.done(store, user)) fail(422, "The mission is not done yet.", "id")
        val scoredAt = store.club.scoredAt.getOrPut(user.id to mission.id) { System.currentTimeMillis() }
        if (System.currentTimeMillis() - scoredAt > SCORE_EXPIRES_AFTER_MS) fail(422, "The score has expired.", "id")
        if (!store.club.received.add(user.id to mission.id)) fail(422, "The score is already received.", "id")
        service(buildJsonObject { put("message", "${mission.score} scores received."); put("missions", JsonNull) })
    }
}
