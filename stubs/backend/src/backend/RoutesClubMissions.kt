// Part of the backend stand-in: the club's missions tab of the "Club, gifts, invites and tickets" part
// (app: com.cytario.services.club calls on club.example). The club's missions (RoutesHome's
// clubMissions) are grouped in categories; a member's mission is done by the stand-in's records, and
// taking a done mission's score receives it (as the history's ready-to-receive scores do,
// RoutesClub's /api/score/receive), once. Kept in memory per backend.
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
                buildJsonObject {
                    put("id", mission.id)
                    put("type", missionTypes[mission.id])
                    put("title", mission.title)
                    put("image", JsonNull)
                    put("description", "Gives ${mission.score} scores.")
                    put("score", mission.score.toString())
                    put("done", user != null && mission.done(store, user))
                    put("mission_section_type", JsonNull)
                    put("steps", JsonNull)
                    put("extra_fields", JsonNull)
                    put("step", JsonNull)
                    put("end_at", JsonNull)
                }
            }))
        })
    }

    // Takes a done mission's score: refused for a mission not done yet, a score expired and one already received.
    on("POST", "/api/missions/{id}", CLUB_HOST) {
        val user = user
        val mission = clubMissions.firstOrNull { it.id == params["id"] } ?: fail(404, "The mission was not found.", "id")
        if (!mission.done(store, user)) fail(422, "The mission is not done yet.", "id")
        val scoredAt = store.club.scoredAt.getOrPut(user.id to mission.id) { System.currentTimeMillis() }
        if (System.currentTimeMillis() - scoredAt > SCORE_EXPIRES_AFTER_MS) fail(422, "The score has expired.", "id")
        if (!store.club.received.add(user.id to mission.id)) fail(422, "The score is already received.", "id")
        service(buildJsonObject { put("message", "${mission.score} scores received."); put("missions", JsonNull) })
    }
}
