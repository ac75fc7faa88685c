// Part of the backend stand-in: the news service (app:
// com.cytario.services.news): the feed by category, paged and grouped by day; the article with the
// latest news and its coins (priced from the trading state); search by title. Articles are kept in
// memory per backend and published by tests or the start command.
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap

/** One article; [coins] are the symbols it is about. */
class Article(
    val id: Int,
    val categoryId: Int,
    val title: String,
    val shortContent: String,
    val content: String,
    val date: String,
    val coins: List<String>,
) {
    /** HomeNewsJson: content_status 1 opens the article inside the app. */
    fun json(): JsonObject = buildJsonObject {
        put("content_status", 1)
        put("id", id.toString())
        put("link", "https://news.example/$id")
        put("title", title)
        put("short_content", shortContent)
        put("app_link", "")
    }
}

class NewsState {
    val categories = linkedMapOf(1 to "Bitcoin", 2 to "Markets", 3 to "Exchange")
    /** Newest first. */
    val articles = mutableListOf<Article>()
}

private val newsStates = ConcurrentHashMap<Store, NewsState>()

val Store.newsDesk: NewsState get() = newsStates.getOrPut(this) { NewsState() }

/** Publishes an article (today's unless [date] is given); it also shows on the home page. */
fun Store.publishNews(
    title: String,
    shortContent: String,
    content: String = shortContent,
    categoryId: Int = 1,
    coins: List<String> = emptyList(),
    date: String = LocalDate.now().toString(),
): Article {
    val article = Article(nextId().toInt(), categoryId, title, shortContent, content, date, coins)
    newsDesk.articles.add(0, article)
    markets.news.add(0, article.json())
    return article
}

fun Backend.newsRoutes() {
    val host = "api.exchange-service.example"

    on("GET", "/api/v3/news/search", host) {
        val words = require("search").trim().lowercase()
        val found = store.newsDesk.articles.filter { words in it.title.lowercase() || words in it.shortContent.lowercase() }
        lite(buildJsonObject { put("list", JsonArray(found.map { it.json() })) })
    }

    on("GET", "/api/v3/news/{id}", host) {
        val desk = store.newsDesk
        val article = desk.articles.firstOrNull { it.id.toString() == params["id"] } ?: fail(404, "News not found.")
        val coins = article.coins.map { symbol ->
            buildJsonObject {
                put("icon", "https://icons.example/$symbol.png")
                put("persian_name", symbol)
                put("change", "0")
                put("usd_price", store.trading.price(symbol, "USDT")?.toPlainString() ?: "-")
            }
        }
        lite(buildJsonObject {
            put("news", buildJsonObject {
                put("title", article.title)
                put("news_category", desk.categories[article.categoryId])
                put("created_at", article.date)
                put("content", article.content)
                put("meta_title", article.title)
                put("meta_tag", "")
                put("meta_description", article.shortContent)
            })
            put("latest_news", JsonArray(desk.articles.filter { it !== article }.take(5).map { it.json() }))
            put("most_positive_change", JsonArray(coins))
            put("new_coins", JsonArray(emptyList()))
        })
    }

    // A page of articles (per_page of them, newest first), grouped into one section per day.
    on("GET", "/api/v3/news", host) {
        val desk = store.newsDesk
        val page = field("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val perPage = field("per_page")?.toIntOrNull()?.coerceAtLeast(1) ?: 10
        val category = field("news_category_id")?.toIntOrNull()
        val articles = desk.articles.filter { category == null || it.categoryId == category }
        val paged = liteList(articles.map { it.json() }, page, perPage)
        val sections = articles.drop((page - 1) * perPage).take(perPage).groupBy { it.date }.map { (date, items) ->
            buildJsonObject {
                put("date", date)
                put("list", JsonArray(items.map { it.json() }))
            }
        }
        lite(buildJsonObject {
            put("news_categories", JsonArray(desk.categories.map { (id, title) ->
                buildJsonObject { put("id", id); put("title", title) }
            }))
            put("news", buildJsonObject {
                put("list", JsonArray(sections))
                put("pagination", paged["pagination"]!!)
            })
        })
    }
}
