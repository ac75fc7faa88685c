// Part of the backend stand-in: price reminders (the app's services/reminder, host reminder-api).
// Reminders are kept per user as created; the list groups them per coin and market, a PATCH toggles
// one reminder (by id) or all of a coin's (by symbol), a DELETE removes one or all of a coin's, and
// each coin takes at most REMINDER_LIMIT reminders.
package backend

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

const val REMINDER_LIMIT = 5

/** Reminder types by the ids the app sends as type_id (ReminderType). */
private val reminderTypeNames = mapOf(1 to "Price", 2 to "Percent")

/** The changes_time_frame values the app knows, in minutes (ReminderChangesTimeFrame). */
private val timeFrames = setOf(5, 15, 30, 60, 120, 360)

class ReminderRecord(
    val id: Long,
    val userId: Long,
    var coin: String,
    var quote: String,
    var typeId: Int,
    var notifyVia: List<String>,
    var targetPrice: String?,
    var timeFrame: Int?,
    var repeat: Boolean,
    var basePrice: String,
    var direction: String?,
) {
    @Volatile var active: Boolean = true
}

private val reminderStores = ConcurrentHashMap<Store, CopyOnWriteArrayList<ReminderRecord>>()

val Store.reminders: CopyOnWriteArrayList<ReminderRecord> get() = reminderStores.getOrPut(this) { CopyOnWriteArrayList() }

fun Backend.remindersRoutes() {
    val host = "reminder-api.example"
    reminderFormRoutes()

    on("GET", "/api/v2/reminders", host) {
        val user = user
        val coin = field("coin")?.takeIf { it.isNotBlank() }
        val page = field("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val perPage = field("per_page")?.toIntOrNull()?.takeIf { it > 0 } ?: 10
        val groups = store.reminders
            .filter { it.userId == user.id && (coin == null || it.coin.equals(coin, ignoreCase = true)) }
            .groupBy { it.coin.lowercase() to it.quote.lowercase() }
            .toList()
        val lastPage = maxOf(1, (groups.size + perPage - 1) / perPage)
        service(buildJsonObject {
            put("message", "")
            put("pagination", buildJsonObject {
                put("page", page.toString())
                put("page_size", perPage.toString())
                put("last_page", lastPage.toString())
                put("total_records", groups.size.toString())
            })
            put("reminders", buildJsonArray {
                groups.drop((page - 1) * perPage).take(perPage).forEach { (key, items) ->
                    add(buildJsonObject {
                        put("coin_icon", "")
                        put("coin_symbol", key.first)
                        put("quote_currency", key.second)
                        put("reminders", JsonArray(items.map(::reminderItem)))
                    })
                }
            })
            put("reminders_limit_on_each_coin", REMINDER_LIMIT.toString())
        })
    }

    on("POST", "/api/v2/reminders", host) {
        val user = user
        val record = readReminder(null, user.id)
        val sameCoin = store.reminders.count {
            it.userId == user.id && it.coin.equals(record.coin, true) && it.quote.equals(record.quote, true)
        }
        if (sameCoin >= REMINDER_LIMIT) fail(422, "You can set at most $REMINDER_LIMIT reminders on each coin.", "coin_symbol")
        store.reminders += record
        service()
    }

    on("PUT", "/api/v2/reminders/{id}", host) {
        val user = user
        val old = store.reminders.firstOrNull { it.userId == user.id && it.id.toString() == params["id"] }
            ?: fail(404, "Reminder not found.")
        val new = readReminder(old.id, user.id)
        old.coin = new.coin; old.quote = new.quote; old.typeId = new.typeId; old.notifyVia = new.notifyVia
        old.targetPrice = new.targetPrice; old.timeFrame = new.timeFrame; old.repeat = new.repeat
        old.basePrice = new.basePrice; old.direction = new.direction
        service(buildJsonObject {
            put("message", "Reminder updated.")
            put("reminder", reminderItem(old))
        })
    }

    on("PATCH", "/api/v2/reminders/{id}", host) {
        val targets = reminderTargets(user.id, params["id"].orEmpty())
        // A coin's switch turns all its reminders off while any is on, else turns them all on.
        val on = targets.none { it.active }
        targets.forEach { it.active = if (targets.size == 1) !it.active else on }
        service()
    }

    on("DELETE", "/api/v2/reminders/{id}", host) {
        store.reminders.removeAll(reminderTargets(user.id, params["id"].orEmpty()).toSet())
        service()
    }
}

/**
 * One reminder by its id, or all of a coin's by its symbol (the switch) or of a market by its base
 * and quote symbols together (the delete, e.g. "btcusdt"); 404 when there is none.
 */
private fun Call.reminderTargets(userId: Long, key: String): List<ReminderRecord> {
    val mine = store.reminders.filter { it.userId == userId }
    return mine.filter { it.id.toString() == key }.ifEmpty { mine.filter { it.coin.equals(key, ignoreCase = true) } }
        .ifEmpty { mine.filter { (it.coin + it.quote).equals(key, ignoreCase = true) } }
        .ifEmpty { fail(404, "Reminder not found.") }
}

/** Reads CreateReminderRequest and checks what each reminder type needs. */
private fun Call.readReminder(id: Long?, userId: Long): ReminderRecord {
    val typeId = require("type_id").toIntOrNull()?.takeIf { it in reminderTypeNames }
        ?: fail(422, "The type is invalid.", "type_id")
    val notifyVia = (body["notif_via"] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.content }.orEmpty()
    if (notifyVia.isEmpty()) fail(422, "Choose how to be notified.", "notif_via")
    val target = field("target_price")?.toBigDecimalOrNull()
    val timeFrame = field("changes_time_frame")?.toIntOrNull()
    val direction = field("change_direction")
    if (typeId == 1 && (target == null || target.signum() <= 0)) fail(422, "The target price must be greater than zero.", "target_price")
    if (typeId == 2) {
        if (target == null || target.signum() <= 0) fail(422, "The percent must be greater than zero.", "target_price")
        if (timeFrame !in timeFrames) fail(422, "The time frame is invalid.", "changes_time_frame")
        if (direction != "up" && direction != "down") fail(422, "The direction is invalid.", "change_direction")
    }
    return ReminderRecord(
        id = id ?: store.nextId(),
        userId = userId,
        coin = require("coin_symbol").lowercase(),
        quote = require("quote_currency").lowercase(),
        typeId = typeId,
        notifyVia = notifyVia,
        targetPrice = target?.stripTrailingZeros()?.toPlainString(),
        timeFrame = if (typeId == 2) timeFrame else null,
        repeat = field("repeat") == "true",
        basePrice = field("base_price")?.toBigDecimalOrNull()?.stripTrailingZeros()?.toPlainString() ?: "0",
        direction = if (typeId == 2) direction else null,
    )
}

/** ReminderItemJson. */
private fun reminderItem(r: ReminderRecord): JsonElement = buildJsonObject {
    put("base_price", r.basePrice)
    put("change_direction", r.direction ?: "")
    put("change_direction_str", when (r.direction) { "up" -> "Up"; "down" -> "Down"; else -> "" })
    put("changes_time_frame", r.timeFrame?.toString() ?: "")
    put("id", r.id.toString())
    put("notify_via", JsonArray(r.notifyVia.map(::JsonPrimitive)))
    put("reminder_is_active", r.active)
    put("reminder_is_active_str", if (r.active) "Active" else "Inactive")
    put("repeat", r.repeat)
    put("repeat_str", if (r.repeat) "Every time" else "Once")
    put("target_price", r.targetPrice ?: "")
    put("type", buildJsonObject {
        put("id", r.typeId.toString())
        put("name", reminderTypeNames[r.typeId])
    })
}
