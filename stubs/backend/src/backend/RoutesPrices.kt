// Part of the backend stand-in: the prices tab (app:
// com.cytario.price over com.cytario.services.lite.core and lite.otc): the coin categories, the
// paged price list of a market (search, category, sorting, the interval of the change, the user's
// favourites) and the favourite toggle. Prices come from Store.trading; a coin's change is its
// move since the stand-in first showed it (Store.dailyChange).
package backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** A coin category of the price list, with the coins it holds. */
class CoinCategoryRecord(val id: String, val title: String, val slug: String, val coins: Set<String>)

class PricesState {
    val categories = mutableListOf(
        CoinCategoryRecord("1", "Layer 1", "layer-1", setOf("BTC", "ETH")),
        CoinCategoryRecord("2", "Stablecoins", "stablecoins", setOf("USDT")),
    )

    /** Each user's favourite coins, by symbol. */
    val favorites = ConcurrentHashMap<Long, MutableSet<String>>()

    /** When the stand-in first listed each coin (seconds), for "newly listed". */
    val listedAt = ConcurrentHashMap<String, Long>()

    fun favoritesOf(userId: Long): MutableSet<String> = favorites.getOrPut(userId) { ConcurrentHashMap.newKeySet() }
}

private val pricesStates = ConcurrentHashMap<Store, PricesState>()

val Store.prices: PricesState get() = pricesStates.getOrPut(this) { PricesState() }

fun Backend.pricesRoutes() {
    val otc = "otc-api.exchange.example"

    on("GET", "/api/v3/coins/category", "api.exchange.example") {
        val categories = store.prices.categories.map {
            buildJsonObject { put("id", it.id); put("title", it.title); put("slug", it.slug) }
        }
        lite(liteList(categories, 1, perPage = maxOf(1, categories.size)))
    }

    // One page of the coins priced in the market (IRT or USDT), filtered and sorted as asked.
    on("GET", "/api/v1/coins/price", otc) {
        val market = (field("market") ?: "IRT").uppercase()
        val search = field("search")?.takeIf { it.isNotBlank() }?.uppercase()
        val category = field("category_id")?.let { id -> store.prices.categories.firstOrNull { it.id == id } }
        val favorites = field("favorites") == "1"
        // A guest sees no marks; the favourites list itself needs a signed-in user.
        val me = if (favorites) user else store.userByToken(header("Authorization") ?: header("token"))
        val marked: Set<String> = me?.let { store.prices.favoritesOf(it.id) } ?: emptySet()
        val coins = (store.homeCoins() + "USDT").distinct()
            .filter { it != market && store.trading.price(it, market) != null }
            .filter { search == null || it.contains(search) }
            .filter { category == null || it in category.coins }
            .filter { !favorites || it in marked }
        val sorted = when (field("sort_by")) {
            "most_gainer" -> coins.sortedByDescending { store.dailyChange(it) }
            "most_loser" -> coins.sortedBy { store.dailyChange(it) }
            "newly_listed" -> coins.sortedByDescending { store.listedAt(it) }
            else -> coins.sortedByDescending { store.tradedVolume(it) + (store.trading.price(it, "USDT") ?: BigDecimal.ZERO) }
        }
        val items: List<JsonElement> = sorted.map { coin ->
            val price = store.trading.price(coin, market)!!
            val change = store.dailyChange(coin).toPlainString()
            buildJsonObject {
                put("id", coin)
                put("symbol", coin)
                put("fa_name", coin)
                put("icon", "https://cdn.example/coins/$coin.png")
                put("each_price", price.setScale(if (market == "IRT") 0 else 2, RoundingMode.HALF_UP).toPlainString())
                put("market_cap", store.tradedVolume(coin).setScale(0, RoundingMode.HALF_UP).toPlainString())
                put("changes", change)
                put("change_weekly", change)
                put("change_monthly", change)
                put("change_last_three_months", change)
                put("is_favorite", if (coin in marked) 1 else 0)
                put("created_at", store.listedAt(coin))
            }
        }
        service(page(items, field("page")?.toIntOrNull() ?: 1, field("per_page")?.toIntOrNull() ?: 15))
    }

    // Marks the coin as a favourite of the user, or unmarks it when it was one.
    on("POST", "/api/v1/coins/favorite/toggle", otc) {
        val symbol = require("symbol").uppercase()
        if (store.trading.price(symbol, "USDT") == null) fail(404, "The coin $symbol does not exist.", "symbol")
        val marked = store.prices.favoritesOf(user.id)
        val added = marked.add(symbol) || !marked.remove(symbol)
        service(buildJsonObject {
            put("message", if (added) "$symbol was added to your favourites." else "$symbol was removed from your favourites.")
        })
    }
}

private fun Store.listedAt(coin: String): Long = prices.listedAt.getOrPut(coin) { System.currentTimeMillis() / 1000 }
