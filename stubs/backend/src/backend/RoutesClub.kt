// Part of the backend stand-in: the club's score history of the "Club, gifts, invites and tickets"
// part (app: com.cytario.services.club score calls on club.example). A user's scores come from the
// club missions their activity has done (RoutesHome's clubMissions: signing up, a first trade); each
// mission's score enters the history when the stand-in first finds it done. Kept in memory per backend.
package backend

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The score types the history is filtered by: all of them (no type), or one kind. */
private val scoreTypes = listOf(null to "All", "mission" to "Missions")

/** The club's state: when each user's missions were first found done (their score entries). */
class ClubState {
    /** Time each mission scored, by user id and mission id. */
    val scoredAt = ConcurrentHashMap<Pair<Long, String>, Long>()
}

private val clubStates = ConcurrentHashMap<Store, ClubState>()

val Store.club: ClubState get() = clubStates.getOrPut(this) { ClubState() }

/** [user]'s score entries, newest first: one per club mission done, stamped when first found done. */
private fun Store.scoreEntries(user: User): List<Pair<ClubMissionRule, Long>> =
    clubMissions.filter { it.done(this, user) }
        .map { it to club.scoredAt.getOrPut(user.id to it.id) { System.currentTimeMillis() } }
        .sortedByDescending { it.second }

fun Backend.clubRoutes() {
    on("GET", "/api/score/histories", CLUB_HOST) {
        val user = user
        val type = query("type")?.takeIf { it.isNotBlank() }
        val perPage = query("per_page")?.toIntOrNull()?.takeIf { it > 0 } ?: 20
        val page = query("page")?.toIntOrNull()?.takeIf { it > 0 } ?: 1
        val entries = store.scoreEntries(user).filter { type == null || type == "mission" }
        val lastPage = maxOf(1, (entries.size + perPage - 1) / perPage)
        service(buildJsonObject {
            put("message", "")
            put("scores", buildJsonObject {
                put("current_page", page.toString())
                put("last_page", lastPage.toString())
                put("first_id", JsonNull); put("last_id", JsonNull); put("key", JsonNull); put("next_key", JsonNull)
                put("data", buildJsonArray {
                    entries.drop((page - 1) * perPage).take(perPage).forEach { (mission, at) ->
                        add(buildJsonObject {
                            put("created_at", at.toString())
                            put("id", "${user.id}-${mission.id}")
                            put("image", JsonNull)
                            put("description", mission.title)
                            put("score", mission.score.toString())
                            put("status", "1")
                            put("status_string", "Received")
                            put("action_type", "inc")
                            put("title", mission.title)
                            put("type", "mission")
                        })
                    }
                })
            })
        })
    }

    on("GET", "/api/score/histories/types", CLUB_HOST) {
        user
        service(buildJsonObject {
            put("message", "")
            put("types", JsonArray(scoreTypes.map { (type, name) -> buildJsonObject { put("name", name); put("type", type) } }))
        })
    }
}
