// Part of the backend stand-in: the lite core and notification services
// (app: com.cytario.services.lite.{core,notification}): user info, the version check, the
// home page data, the coin risk popup, the lite trade's help questions and tutorial videos, and each user's notifications (list by tab, paged; unread
// count; mark seen; delete all); the support chat settings and the temporary token the web chat
// opens with. State is kept in memory per backend.
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.time.LocalDateTime
import java.util.concurrent.ConcurrentHashMap

/** One notification as NotificationJson names its fields; typeId 1 activity, 2 announcement. */
class Notice(
    val id: String,
    val typeId: Int,
    val title: String,
    val summary: String,
    val description: String?,
    val date: String,
    var seen: Boolean = false,
) {
    fun json(): JsonObject = buildJsonObject {
        put("id", id)
        put("type_id", typeId)
        put("title", title)
        put("summary", summary)
        put("description", description)
        put("date", date)
        put("is_seen", seen)
    }
}

/** The part's state: notifications of each user, announcements to all, the current app version. */
class MarketsState {
    val notices = ConcurrentHashMap<Long, MutableList<Notice>>()
    val announcements = mutableListOf<Notice>()
    val news = mutableListOf<JsonObject>()
    /** The support chat switches (ChatSettingsJson): the in-app chat and the web chat. */
    var chatApplicationEnabled = true
    var chatWebEnabled = true
    var chatMessage = ""
    /** Temporary tokens handed to the web chat, each naming its user. */
    val tempTokens = ConcurrentHashMap<String, Long>()
    /** Coins marked high-risk, by symbol, with the warning text the trade popup shows. */
    val riskyCoins = ConcurrentHashMap<String, String>()
    /** The lite trade's help questions (HelpQuestionJson: id, title, slug, content), as written. */
    val helpQuestions = mutableListOf<JsonObject>()
    /** The lite help sheet's tutorial videos (title, cover, url, type), as published. */
    val helpVideos = mutableListOf<JsonObject>()

    fun of(user: User): MutableList<Notice> = notices.getOrPut(user.id) { mutableListOf() }
}

private val marketsStates = ConcurrentHashMap<Store, MarketsState>()

val Store.markets: MarketsState get() = marketsStates.getOrPut(this) { MarketsState() }

/** Gives [user] an activity notification (orders filled, deposits...), newest first. */
fun Store.notify(user: User, title: String, summary: String, description: String? = null) {
    markets.of(user).add(0, Notice("n${nextId()}", 1, title, summary, description, LocalDateTime.now().toString()))
}

/** Publishes an announcement that every user sees. */
fun Store.announce(title: String, summary: String, description: String? = null) {
    markets.announcements.add(0, Notice("a${nextId()}", 2, title, summary, description, LocalDateTime.now().toString()))
}

/** ApiLiteListJson{list,pagination} with the pagination keys ApiLitePaginationJson reads. */
fun liteList(items: List<JsonElement>, page: Int, perPage: Int = 20): JsonObject = buildJsonObject {
    val slice = items.drop((page - 1) * perPage).take(perPage)
    val last = maxOf(1, (items.size + perPage - 1) / perPage)
    put("list", JsonArray(slice))
    put("pagination", buildJsonObject {
        put("currentPage", page)
        put("currentPageUrl", JsonNull)
        put("nextPageUrl", JsonNull)
        put("previousPageUrl", JsonNull)
        put("perPage", perPage)
        put("onFirstPage", page == 1)
        put("hasMorePages", page < last)
        put("total", items.size)
        put("lastPage", last)
    })
}

fun Backend.marketsRoutes() {
    val service = "api.service.example"
    val exchange = "api.exchange.example"

    // The user, with the safe withdrawal (whitelist) status RoutesAddressBook.kt switches.
    on("GET", "/api/v3/auth/userinfo", exchange) { lite(buildJsonObject { put("id", user.id); put("whitelist_status", if (store.security(user).whitelist) 1 else 0) }) }

    on("GET", "/api/v3/app/homepage", service) {
        val count = field("news_count")?.toIntOrNull() ?: 5
        lite(buildJsonObject { put("news", JsonArray(store.markets.news.take(count))) })
    }

    on("GET", "/api/v3/popup-trade-symbol", exchange) {
        val base = require("base_coin").uppercase(); require("quote_coin"); require("section")
        // A coin is risky once marked so (none is by default); its popup carries the warning.
        val warning = store.markets.riskyCoins[base]
        lite(buildJsonObject {
            put("risky", warning != null)
            put("risky_popup", warning?.let { buildJsonObject { put("description", it) } } ?: JsonNull)
        })
    }

    // The help sheet of the lite buy and sell: the questions and the tutorial videos published so far.
    on("GET", "/api/v3/questions/otc", exchange) {
        service(buildJsonObject {
            put("questions", JsonArray(synchronized(store.markets.helpQuestions) { store.markets.helpQuestions.toList() }))
            put("videos", JsonArray(synchronized(store.markets.helpVideos) { store.markets.helpVideos.toList() }))
        })
    }

    // Tabs: 0 all, 1 activities (the user's own), 2 announcements.
    on("GET", "/api/v3/notifications", service) {
        val type = field("type")?.toIntOrNull() ?: 0
        val page = field("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val state = store.markets
        val own = state.of(user)
        val items = when (type) {
            1 -> own
            2 -> state.announcements
            else -> (own + state.announcements).sortedByDescending { it.date }
        }
        lite(liteList(items.map { it.json() }, page))
    }

    on("GET", "/api/v3/notifications/unread-count", service) {
        val state = store.markets
        lite(buildJsonObject { put("count", (state.of(user) + state.announcements).count { !it.seen }) })
    }

    on("POST", "/api/v3/notifications/seen", service) {
        val id = require("notification_id")
        val state = store.markets
        val notice = (state.of(user) + state.announcements).firstOrNull { it.id == id }
            ?: fail(404, "Notification not found.", "notification_id")
        notice.seen = true
        lite()
    }

    on("POST", "/api/v3/notifications/delete-all", service) {
        store.markets.of(user).clear()
        lite()
    }

    on("GET", "/api/v1/settings", "chat-api.example") {
        val state = store.markets
        service(buildJsonObject {
            put("chat24_application_is_enabled", state.chatApplicationEnabled)
            put("chat24_web_application_is_enabled", state.chatWebEnabled)
            put("message", state.chatMessage)
        })
    }

    // A fresh one-use token for the signed-in user, which the web chat page takes in its URL.
    on("POST", "/api/v2/users/token/generate", "accounts.service.example") {
        val token = java.util.UUID.randomUUID().toString()
        store.markets.tempTokens[token] = user.id
        service(buildJsonObject { put("token", token) })
    }
}
