// Part of the backend stand-in: the club's missions tab of the "Club, gifts, invites and tickets" part
// (app: com.cytario.services.club calls on club.example). The club's missions (RoutesHome's
// clubMissions) are grouped in categories; a member's mission is done by the stand-in's records, and
// taking a done mission's score receives it (as the history's ready-to-receive scores do,
// RoutesClub's /api/score/receive), once. The welcome pack is a new member's own missions (a bank
// card added, a reminder set, a bot started), done by the other parts' records; their received
// scores can be spent like the club missions' (RoutesClubPrizes). The daily missions are done by what
// the member did today (a trade, a bot started); each gives its score once a day, and the day's time
// left is told. The timed missions run for three days from when the club first lists them (their end
// told); one done in that time (a bot started, a trade) gives its score once, until the time is up.
// Kept in memory per backend.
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

/** The daily missions (ids "d1", "d2"), done by what the member did today. */
internal val dailyMissions = listOf(
    ClubMissionRule("d1", "Trade today", 20) { store, user -> store.trading.trades.any { it.order.userId == user.id && isToday(it.createdAt) } },
    ClubMissionRule("d2", "Start a bot today", 30) { store, user -> store.bots.any { it.userId == user.id && isToday(it.createdAt) } },
)

/** Whether [at] (epoch millis) falls on today, in the stand-in's time zone. */
private fun isToday(at: Long): Boolean =
    java.time.Instant.ofEpochMilli(at).atZone(java.time.ZoneId.systemDefault()).toLocalDate() == java.time.LocalDate.now()

/** The received key of a daily mission's score today: a daily mission gives its score once a day. */
internal fun dailyKey(missionId: String): String = missionId + "@" + java.time.LocalDate.now()

/** The scores of the daily missions [user] has received, on any day (keys "<id>@<date>"). */
internal fun Store.dailyReceivedScore(user: User): Int =
    club.received.filter { it.first == user.id }.sumOf { (_, key) -> dailyMissions.firstOrNull { key.startsWith(it.id + "@") }?.score ?: 0 }

/** The timed missions' window: from when the club first listed them until three days later (epoch millis). */
class TimedMissionsWindow(@Volatile var startsAt: Long = System.currentTimeMillis()) {
    @Volatile var endsAt: Long = startsAt + 3 * 24 * 3600 * 1000L
}

private val timedWindows = java.util.concurrent.ConcurrentHashMap<Store, TimedMissionsWindow>()

/** This backend's timed missions window. */
val Store.timedMissions: TimedMissionsWindow get() = timedWindows.getOrPut(this) { TimedMissionsWindow() }

private fun Store.inTimedWindow(at: Long) = at >= timedMissions.startsAt && at <= timedMissions.endsAt

/** The timed missions (ids "t1", "t2"), done by what the member did in the window. */
internal val timedMissionRules = listOf(
    ClubMissionRule("t1", "Start a bot in time", 80) { store, user -> store.bots.any { it.userId == user.id && store.inTimedWindow(it.createdAt) } },
    ClubMissionRule("t2", "Trade in time", 120) { store, user -> store.trading.trades.any { it.order.userId == user.id && store.inTimedWindow(it.createdAt) } },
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

    // The day's missions and the seconds left until the day ends (when they start again).
    on("GET", "/api/mission-categories/daily", CLUB_HOST) {
        val user = store.userByToken(header("Authorization") ?: header("token"))
        val now = java.time.ZonedDateTime.now()
        val leftSeconds = java.time.Duration.between(now, now.toLocalDate().plusDays(1).atStartOfDay(now.zone)).seconds
        service(buildJsonObject {
            put("message", "")
            put("left_time", leftSeconds)
            put("missions", JsonArray(dailyMissions.map { it.json(store, user, "4") }))
        })
    }

    // The timed missions with their end (epoch seconds); none once the time is up.
    on("GET", "/api/missions/timed", CLUB_HOST) {
        val user = store.userByToken(header("Authorization") ?: header("token"))
        val window = store.timedMissions
        val running = System.currentTimeMillis() <= window.endsAt
        service(buildJsonObject {
            put("message", "")
            put("missions", JsonArray(if (!running) emptyList() else timedMissionRules.map { rule ->
                buildJsonObject {
                    rule.json(store, user, "4").forEach { (key, value) -> put(key, value) }
                    put("end_at", (window.endsAt / 1000).toString())
                }
            }))
        })
    }

    // Takes a done mission's score (a club, daily, timed or welcome pack mission): refused for a mission not done yet, a score expired and one already received.
    on("POST", "/api/missions/{id}", CLUB_HOST) {
        val user = user
        // A daily mission's score: refused when it is not done today or was received today.
        dailyMissions.firstOrNull { it.id == params["id"] }?.let { daily ->
            if (!daily.done(store, user)) fail(422, "The mission is not done yet.", "id")
            if (!store.club.received.add(user.id to dailyKey(daily.id))) fail(422, "The score is already received.", "id")
            return@on service(buildJsonObject { put("message", "${daily.score} scores received."); put("missions", JsonNull) })
        }
        // A timed mission's score is refused once its time is up.
        if (timedMissionRules.any { it.id == params["id"] } && System.currentTimeMillis() > store.timedMissions.endsAt) fail(422, "The mission has ended.", "id")
        val mission = (timedMissionRules + clubMissions + welcomePackMissions).firstOrNull { it.id == params["id"] } ?: fail(404, "The mission was not found.", "id")
        if (!mission.done(store, user)) fail(422, "The mission is not done yet.", "id")
        val scoredAt = store.club.scoredAt.getOrPut(user.id to mission.id) { System.currentTimeMillis() }
        if (System.currentTimeMillis() - scoredAt > SCORE_EXPIRES_AFTER_MS) fail(422, "The score has expired.", "id")
        if (!store.club.received.add(user.id to mission.id)) fail(422, "The score is already received.", "id")
        service(buildJsonObject { put("message", "${mission.score} scores received."); put("missions", JsonNull) })
    }
}
