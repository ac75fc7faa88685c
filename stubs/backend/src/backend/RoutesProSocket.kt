// Part of the backend stand-in: the pro socket (app: com.cytario.socket.pro.ProSocketManager, which the
// home connects to wss://socket-host.example/api/v1/socket/ with the user's token). The app sends
// {"action": "subscribe" | "unsubscribe", "params": <channel>}; the stand-in answers each subscribed
// channel with {"event": <channel>, "hash", "data"} at once, then again whenever what it shows changes in
// the stand-in's state (orders placed, cancelled or filled through the REST endpoints): a market's order
// book sides and fills (v3.<BASE>-<QUOTE>-market.{buy,sell}-orderbook-changes, trade-changes), the user's
// open spot orders (v3.user.open.orders), open margin orders and positions
// (v3.user.margin.open.orders, .positions) and the margin wallet's coin that moved last
// (margin.wallet.coin.asset: an order's hold, a position's close, a transfer). Other channels get nothing. It keeps the channels each open
// socket holds (proSubscriptions), so a test sees when the app's session has taken its subscriptions.
package backend

import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import io.ktor.websocket.send
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

private val marketChannel = Regex("""v3\.([A-Z0-9]+)-([A-Z0-9]+)-market\.(buy-orderbook|sell-orderbook|trade)-changes""")

private val openSockets = ConcurrentHashMap<Store, AtomicInteger>()

/** How many pro sockets are open now. */
val Store.proSockets: AtomicInteger get() = openSockets.getOrPut(this) { AtomicInteger() }

private val subscribed = ConcurrentHashMap<Store, ConcurrentHashMap<String, Int>>()

/** How many open pro sockets are subscribed to each channel now. */
val Store.proSubscriptions: ConcurrentHashMap<String, Int> get() = subscribed.getOrPut(this) { ConcurrentHashMap() }

/** What [channel] shows now; null for a channel not served, or a private one without a user. */
private fun Store.channelData(channel: String, user: User?): JsonElement? {
    marketChannel.matchEntire(channel)?.destructured?.let { (base, quote, kind) ->
        return if (kind == "trade") buildJsonObject { put("trades", trading.marketTrades(base, quote)) }
        else buildJsonObject { put("orders", trading.bookSide(base, quote, kind == "buy-orderbook")) }
    }
    val id = user?.id ?: return null
    return when (channel) {
        "v3.user.open.orders" -> JsonArray(
            trading.orders.filter { it.userId == id && it.status == OPEN && it.botId == null }.sortedByDescending { it.id }.map(::historyItem)
        )
        "v3.user.margin.open.orders" -> JsonArray(
            margin.orders.filter { it.userId == id && it.status == ORDER_OPEN }.map { marginOrderJson(it, trading.price(it.base, it.quote)) }
        )
        "v3.user.margin.open.positions" -> JsonArray(
            margin.positions.filter { it.order.userId == id && it.status == POSITION_OPEN }
                .map { positionJson(it, trading.price(it.order.base, it.order.quote)) }
        )
        "margin.wallet.coin.asset" -> marginCoinAssetEvent(id)
        else -> null
    }
}

fun Backend.proSocketRoutes() {
    socket("api/v1/socket") {
        val user = store.userByToken(session.call.request.headers["token"])
        val hash = session.call.request.queryParameters["hash"]
        val channels = ConcurrentHashMap.newKeySet<String>()
        // What each channel last showed; a channel is sent again only when that changes.
        val shown = ConcurrentHashMap<String, JsonElement>()
        store.proSockets.incrementAndGet()
        fun release(channel: String) {
            if (channels.remove(channel)) store.proSubscriptions.computeIfPresent(channel) { _, n -> (n - 1).takeIf { it > 0 } }
        }
        val publisher = session.launch {
            while (true) {
                for (channel in channels) {
                    val data = store.channelData(channel, user) ?: continue
                    if (shown.put(channel, data) != data) session.send(buildJsonObject {
                        put("event", channel); put("hash", hash); put("data", data)
                    }.toString())
                }
                delay(100)
            }
        }
        try {
            for (frame in session.incoming) {
                val request = (frame as? Frame.Text)?.readText()
                    ?.let { runCatching { Json.parseToJsonElement(it).jsonObject }.getOrNull() } ?: continue
                val channel = request["params"]?.jsonPrimitive?.content ?: continue
                when (request["action"]?.jsonPrimitive?.content) {
                    "subscribe" -> { shown.remove(channel); if (channels.add(channel)) store.proSubscriptions.merge(channel, 1, Int::plus) }
                    "unsubscribe" -> { release(channel); shown.remove(channel) }
                }
            }
        } finally {
            publisher.cancel()
            channels.toList().forEach(::release)
            store.proSockets.decrementAndGet()
        }
    }
}
