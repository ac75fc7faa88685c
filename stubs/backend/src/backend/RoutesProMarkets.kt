// Part of the backend stand-in: the pro markets of the "Markets and pages" part (app:
// com.cytario.pro.markets, read by the market detail): each user's favourite markets, added and
// removed by the market detail's star. A market must exist among the stand-in's prices
// (Store.trading). State is kept in memory per backend.
package backend

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The pro markets' state: each user's favourite markets ("BASE-QUOTE"). */
class ProMarketsState {
    val favorites = ConcurrentHashMap<Long, MutableSet<String>>()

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
