// Part of the backend stand-in: the club's missions tab
// (app: com.cytario.services.club calls on club.example). The club's missions (RoutesHome's
// clubMissions) are grouped in categories; a member's mission is done by the stand-in's records, and
// taking a done mission's score receives it (as the history's ready-to-receive scores do,
// RoutesClub's /api/score/receive), once. The welcome pack is a new member's own missions (a bank
// card added, a reminder set, a bot started), done by the other parts' records; their received
// scores can be spent like the club missions' (RoutesClubPrizes). The daily missions are done by what
// the member did today (a trade, a bot started); each gives its score once a day, and the day's time
// left is told. The timed missions run for three days from when the club first lists them (their end
// told); one done in that time (a bot started, a trade) gives its score once, until the time is up.
// The done missions are those whose score the member has taken, newest first, a page of ten at a
// time; the scores ready to receive are the club missions' done and not taken yet. The magic box is
// a member's row of steps: each step's score is taken in turn, the next one a day after the last.
// A social media mission is done by following its page (told to the stand-in by the app when the
// page is opened); its score is then claimed once.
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
    Triple("3", "Social media", listOf("s1")),
)

/** The social media missions' pages, by mission id. */
private val socialPages = mapOf("s1" to "https://instagram.example/exchange")

private val socialFollows = java.util.concurrent.ConcurrentHashMap<Store, MutableSet<Pair<Long, String>>>()

/** The pages each member has followed (user id, page). */
internal val Store.follows: MutableSet<Pair<Long, String>> get() = socialFollows.getOrPut(this) { java.util.concurrent.ConcurrentHashMap.newKeySet() }

/** The social media missions (type "27"), done once their page is followed. */
internal val socialMissions = listOf(
    ClubMissionRule("s1", "Follow us on Instagram", 40) { store, user -> (user.id to socialPages.getValue("s1")) in store.follows },
)

/** The app's mission type code of each club mission (its icon and kind): sign-up's verification, the first buy. */
private val missionTypes = mapOf("1" to "1", "2" to "4", "s1" to "27")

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

/** The magic box's steps' scores, in order (the last one is the final box). */
internal val magicBoxSteps = listOf(10, 10, 20, 20, 30, 50, 100)

/** How long after a step's score is taken the next one can be. */
internal const val MAGIC_BOX_STEP_WAIT_MS = 24 * 3600 * 1000L

/** Each member's magic box: the steps taken and when the last one was. */
class MagicBoxState(@Volatile var taken: Int = 0, @Volatile var lastTakenAt: Long = 0)

private val magicBoxes = java.util.concurrent.ConcurrentHashMap<Pair<Store, Long>, MagicBoxState>()

/** [user]'s magic box in this backend. */
internal fun Store.magicBox(user: User): MagicBoxState = magicBoxes.getOrPut(this to user.id) { MagicBoxState() }

/** The scores [user] took from the magic box. */
internal fun Store.magicBoxScore(user: User): Int = magicBoxSteps.take(magicBox(user).taken).sum()

/** Seconds until [user]'s next magic box step can be taken (0 when it can now). */
private fun Store.magicBoxLeftSeconds(user: User): Long {
    val box = magicBox(user)
    return if (box.taken == 0) 0 else ((box.lastTakenAt + MAGIC_BOX_STEP_WAIT_MS - System.currentTimeMillis()) / 1000).coerceAtLeast(0)
}

/** The scores ready to receive: the club missions [user] has done whose score is not taken yet. */
internal fun Store.notReceivedScores(user: User): Int =
    clubMissions.filter { it.done(this, user) && (user.id to it.id) !in club.received }.sumOf { it.score }

fun Backend.clubMissionRoutes() {
    // The member's magic box (for a guest, the first step): its steps' scores, the current step,
    // the seconds left until its score can be taken, and whether all are taken.
    on("GET", "/api/magic-box", CLUB_HOST) {
        val user = store.userByToken(header("Authorization") ?: header("token"))
        val taken = user?.let { store.magicBox(it).taken } ?: 0
        val left = user?.let { store.magicBoxLeftSeconds(it) } ?: 0
        service(buildJsonObject {
            put("message", "")
            put("magic_box", buildJsonObject {
                put("current_step_index", taken.coerceAtMost(magicBoxSteps.size - 1).toString())
                put("left_time", if (left > 0 && taken < magicBoxSteps.size) left.toString() else null)
                put("magic_box_id", user?.let { "M${it.id}" })
                put("steps", JsonArray(magicBoxSteps.mapIndexed { index, score ->
                    buildJsonObject { put("score", score.toString()); put("value", (index + 1).toString()) }
                }))
                put("steps_finished", taken >= magicBoxSteps.size)
            })
        })
    }

    // Takes the current step's score: refused for another member's box, before its time, and once all are taken.
    on("POST", "/api/magic-box", CLUB_HOST) {
        val user = user
        if (field("magic_box_id") != "M${user.id}") fail(404, "The magic box was not found.", "magic_box_id")
        val box = store.magicBox(user)
        val score = synchronized(box) {
            if (box.taken >= magicBoxSteps.size) fail(422, "All the magic box's scores are taken.", "magic_box_id")
            if (store.magicBoxLeftSeconds(user) > 0) fail(422, "The next score is not ready yet.", "magic_box_id")
            box.lastTakenAt = System.currentTimeMillis()
            magicBoxSteps[box.taken++]
        }
        service(buildJsonObject {
            put("message", "$score scores received.")
            put("is_last_step", box.taken >= magicBoxSteps.size)
            put("score", score.toString())
        })
    }

    // A social media mission's page followed by the member.
    on("POST", "/api/social-media/follow", CLUB_HOST) {
        val user = user
        val page = field("link")?.takeIf { it in socialPages.values } ?: fail(404, "The page was not found.", "link")
        store.follows += user.id to page
        service(buildJsonObject { put("message", "The page is followed.") })
    }

    // A social media mission's score: refused before its page is followed and once received.
    on("POST", "/api/social-media/claim-score", CLUB_HOST) {
        val user = user
        val mission = socialMissions.firstOrNull { socialPages[it.id] == field("link") } ?: fail(404, "The page was not found.", "link")
        if (!mission.done(store, user)) fail(422, "Follow the page first.", "link")
        if (!store.club.received.add(user.id to mission.id)) fail(422, "The score is already received.", "link")
        service(buildJsonObject { put("message", "${mission.score} scores received.") })
    }

    // The missions whose score the member has taken, newest first, ten a page.
    on("GET", "/api/mission-categories/done-missions", CLUB_HOST) {
        val user = user
        val rules = timedMissionRules + clubMissions + welcomePackMissions + socialMissions
        val done = store.club.received.filter { it.first == user.id }.mapNotNull { (_, key) ->
            val daily = dailyMissions.firstOrNull { key.startsWith(it.id + "@") }
            val rule = daily ?: rules.firstOrNull { it.id == key } ?: return@mapNotNull null
            val category = when {
                daily != null -> "Daily"
                rule in timedMissionRules -> "Timed"
                rule in welcomePackMissions -> "Welcome pack"
                else -> missionCategories.firstOrNull { rule.id in it.third }?.second ?: ""
            }
            val at = if (daily != null) key.substringAfter("@") else
                java.time.Instant.ofEpochMilli(store.club.scoredAt[user.id to rule.id] ?: System.currentTimeMillis()).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString()
            Triple(rule, category, at)
        }.sortedByDescending { it.third }
        val page = (field("page")?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val lastPage = ((done.size + 9) / 10).coerceAtLeast(1)
        service(buildJsonObject {
            put("message", "")
            put("missions", buildJsonObject {
                put("current_page", page.toString())
                put("last_page", lastPage.toString())
                put("data", JsonArray(done.drop((page - 1) * 10).take(10).map { (rule, category, at) ->
                    buildJsonObject { put("title", rule.title); put("category", category); put("do_date", at); put("score", rule.score.toString()) }
                }))
            })
        })
    }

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
            put("missions", JsonArray(category.third.mapNotNull { id -> (clubMissions + socialMissions).firstOrNull { it.id == id } }.map { mission ->
                val json = mission.json(store, user, missionTypes[mission.id])
                val page = socialPages[mission.id] ?: return@map json
                // A social media mission's page and whether it is followed.
                val followed = user != null && (user.id to page) in store.follows
                kotlinx.serialization.json.JsonObject(json + ("extra_fields" to buildJsonObject {
                    put("fields", buildJsonObject {
                        put("link", page)
                        put("follow_status", buildJsonObject { put("value", if (followed) 1 else 0); put("title", if (followed) "Followed" else "Not followed") })
                    })
                }))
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
