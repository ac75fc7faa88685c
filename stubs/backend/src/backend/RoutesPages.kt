// Part of the backend stand-in: the content pages (app:
// com.cytario.services.lite.content): the FAQ (in its order), the help guides of each type (1 trade,
// 2 wallet; paged) and the rules. They are kept in memory per backend and published by tests or the
// start command.
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.concurrent.ConcurrentHashMap

/** One guide of the help page; [type] is the help tab's code. */
class Guide(val type: Int, val title: String, val link: String?)

class PagesState {
    /** The questions by their order: order to (title, answer). */
    val faqs = sortedMapOf<Int, Pair<String, String>>()
    val guides = mutableListOf<Guide>()
    var rulesTitle: String? = null
    var rulesContent: String? = null
}

private val pagesStates = ConcurrentHashMap<Store, PagesState>()

val Store.pages: PagesState get() = pagesStates.getOrPut(this) { PagesState() }

fun Backend.pagesRoutes() {
    val exchange = "api.exchange.example"

    on("GET", "/api/v3/page/questions", exchange) {
        val faqs = store.pages.faqs.map { (order, faq) ->
            buildJsonObject { put("order", order); put("title", faq.first); put("content", faq.second) }
        }
        lite(liteList(faqs, 1, maxOf(1, faqs.size)))
    }

    // The guides of one type, 10 a page, in the order they were published.
    on("GET", "/api/v3/page/help-wallets", exchange) {
        val type = require("type").toIntOrNull() ?: fail(422, "The type field is invalid.", "type")
        val page = field("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val guides = store.pages.guides.filter { it.type == type }.map { guide ->
            buildJsonObject { put("title", guide.title); put("link", guide.link); put("icon", null as String?) }
        }
        lite(liteList(guides, page, 10))
    }

    on("GET", "/api/v3/page/rules", exchange) {
        val pages = store.pages
        val content = pages.rulesContent ?: fail(404, "No rules have been published.")
        lite(buildJsonObject { put("title", pages.rulesTitle); put("content", content) })
    }
}
