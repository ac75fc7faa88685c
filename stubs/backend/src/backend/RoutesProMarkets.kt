// Part of the backend stand-in: the pro markets (app:
// com.cytario.pro.markets, read by the markets list and the market detail): the markets list (the
// stand-in's prices, filtered by quote coin, search, category and favourites, ordered and paged),
// the market categories, and each user's favourite markets, added and removed by the stars. A
// market must exist among the stand-in's prices (Store.trading). State is kept in memory per backend.
package backend

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** A market category: its names and the base coins it holds. */
data class MarketCategoryRecord(val slug: String, val name: String, val faName: String, val coins: Set<String>)

/**
 * The pro markets' state: each user's favourite markets ("BASE-QUOTE"), the market categories, and
 * which markets are open to margin trading and to bots.
 */
class ProMarketsState {
    val favorites = ConcurrentHashMap<Long, MutableSet<String>>()
    val marginMarkets: MutableSet<String> = ConcurrentHashMap.newKeySet<String>().apply { addAll(listOf("BTC-USDT", "ETH-USDT")) }
    val botMarkets: MutableSet<String> = ConcurrentHashMap.newKeySet<String>().apply { addAll(listOf("BTC-USDT", "ETH-USDT", "USDT-IRT")) }
    val categories = mutableListOf(
        MarketCategoryRecord("layer-1", "Layer 1", "Layer 1 (fa)", setOf("BTC", "ETH")),
        MarketCategoryRecord("stablecoins", "Stablecoins", "Stablecoins (fa)", setOf("USDT")),
    )

    fun of(userId: Long): MutableSet<String> = favorites.getOrPut(userId) { ConcurrentHashMap.newKeySet() }
}

private val proMarketsStates = ConcurrentHashMap<Store, ProMarketsState>()

val Store.proMarkets: ProMarketsState get() = proMarketsStates.getOrPut(this) { ProMarketsState() }

fun Backend.proMarketsRoutes() {
    /** The market named by the path, known to the stand-in's prices, as "BASE-QUOTE". */
    fun Call.market(): String {
        val market = params["pair"].orEmpty().uppercase()
        if (store.trading.prices[market] == null) fail(404, "The market $market does not exist.")
        return market
    }

    on("GET", "/api/v3/markets/categories", "api.example") {
        val categories = store.proMarkets.categories.map {
            buildJsonObject { put("fa_name", it.faName); put("name", it.name); put("slug", it.slug) }
        }
        service(page(categories, 1, maxOf(1, categories.size)))
    }

    // One page of the markets: by quote and base coin, the search over the pair, a category's base
    // coins, the user's favourites (which need a signed-in user), and only the margin or only the
    // bot markets when asked. Ordered by the asked key and direction, else by pair.
    on("GET", "/api/v3/markets", "api.example") {
        val quote = query("quote_coin_symbol")?.takeIf { it.isNotBlank() }?.uppercase()
        val base = query("base_coin_symbol")?.takeIf { it.isNotBlank() }?.uppercase()
        val search = query("search_keyword")?.takeIf { it.isNotBlank() }?.uppercase()
        val category = query("category_slug")?.takeIf { it.isNotBlank() }?.let { slug ->
            store.proMarkets.categories.firstOrNull { it.slug == slug } ?: fail(404, "The category $slug does not exist.")
        }
        val onlyFavorites = query("only_favorites") == "1"
        val me = if (onlyFavorites) user else store.userByToken(header("Authorization") ?: header("token"))
        val favorites: Set<String> = me?.let { store.proMarkets.of(it.id) } ?: emptySet()
        val listed = store.trading.prices.keys().toList().sorted()
        var markets = listed
            .filter { market -> market.split("-").let { (b, q) -> (quote == null || q == quote) && (base == null || b == base) } }
            .filter { search == null || it.replace("-", "/").contains(search) }
            .filter { category == null || it.substringBefore("-") in category.coins }
            .filter { !onlyFavorites || it in favorites }
            .filter { query("only_margin_markets") != "1" || it in store.proMarkets.marginMarkets }
            .filter { query("only_bot_markets") != "1" || it in store.proMarkets.botMarkets }
        val price = { market: String -> store.trading.prices[market]!! }
        val descending = query("order_by_direction") == "desc"
        markets = when (query("order_by")) {
            "each_price" -> markets.sortedBy(price).let { if (descending) it.reversed() else it }
            "base_coin_symbol" -> markets.sortedBy { it.substringBefore("-") }.let { if (descending) it.reversed() else it }
            // The stand-in keeps no volumes, changes or listing dates: those orders keep the pairs' order.
            else -> markets
        }
        val items = markets.map { market ->
            val (b, q) = market.split("-")
            JsonObject(marketItem(b, q, price(market), market in favorites, market in store.proMarkets.marginMarkets) + ("max_leverage" to JsonPrimitive("5")))
        }
        service(page(items, query("page")?.toIntOrNull() ?: 1, query("per_page")?.toIntOrNull() ?: 10))
    }

    on("GET", "/api/v3/markets/{pair}/add-to-favorites", "api.example") {
        val user = user
        val market = market()
        if (!store.proMarkets.of(user.id).add(market)) fail(422, "The market $market is already a favorite.")
        service(buildJsonObject { put("message", "$market was added to favorites.") })
    }

    on("GET", "/api/v3/markets/{pair}/remove-from-favorites", "api.example") {
        val user = user
        val market = market()
        if (!store.proMarkets.of(user.id).remove(market)) fail(422, "The market $market is not a favorite.")
        service(buildJsonObject { put("message", "$market was removed from favorites.") })
    }
}
