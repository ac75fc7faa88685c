// Part of the backend stand-in: the orders history (app:
// com.garlania.bit24 over com.cytario.services.lite.otc): one lite order's detail, read from the
// orders that RoutesOtc keeps (Store.otc). The app asks with the list's order_id under tracking_code,
// so either names the order. The bots tab's orders (the app's BotHistoryApiServiceImpl): a started spot grid
// bot places a spot limit order on each grid level (a buy below the market price, a sell above it), its
// investment split evenly over the levels; when the bot is deactivated its open orders are cancelled and move
// from the open orders (list=1) to the history (list=2). No bot engine: no order fills.
package backend

import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

fun Backend.ordersHistoryRoutes() {
    val host = "otc-api.exchange.example"

    on("GET", "/api/v1/orders/otc/detail", host) {
        val user = user
        val code = require("tracking_code")
        val order = store.otc.orders.firstOrNull { it.userId == user.id && (it.trackingCode == code || it.id.toString() == code) }
            ?: fail(404, "No order with this tracking code.", "tracking_code")
        service(buildJsonObject {
            put("message", "")
            put("pl_order_id", order.id.toString())
            put("base_coin_symbol", order.base)
            put("base_coin_name", order.base)
            put("base_coin_fa_name", order.base)
            put("base_coin_icon", "https://cdn.example/coins/${order.base}.png")
            put("quote_coin_id", order.quote)
            put("quote_coin_symbol", order.quote)
            put("quote_coin_fa_name", order.quote)
            put("type", order.type)
            put("type_text", if (order.buy) "Buy" else "Sell")
            put("status", order.status)
            put("status_text", "Successful")
            put("amount", order.baseAmount.toPlainString())
            put("each_price", order.price.toPlainString())
            put("final_checkout", order.quoteAmount.toPlainString())
            put("tracking_code", order.trackingCode)
            put("commission", "0")
            put("wallet_method", "wallet")
            put("created_at", order.createdAt)
            put("updated_at", order.createdAt)
        })
    }

    on("GET", "/api/v1/bots/orders-history", "trading-bots.example") {
        val user = user
        val bots = store.bots.filter { it.userId == user.id }.associateBy { it.id }
        val orders = store.trading.orders.filter { o -> o.botId in bots }
            .botOrders(this) { o -> bots.getValue(o.botId!!) }
            .filter { o -> query("strategy")?.let { it == "1" } ?: true }
            .filter { o -> query("market")?.let { "${o["base_coin_symbol"].str()}-${o["quote_coin_symbol"].str()}".equals(it.replace("/", "-"), true) } ?: true }
        service(page(orders, query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1))
    }
}

private fun kotlinx.serialization.json.JsonElement?.str(): String = (this as? kotlinx.serialization.json.JsonPrimitive)?.content.orEmpty()

/**
 * A started spot grid bot's limit orders, placed in the spot orders' state (Store.trading): one a
 * level from its lowest to its highest price (levels_count levels), a buy at a level below the
 * market price, a sell at one above; each level gets an even share of the investment (in the quote).
 */
fun Store.placeGridOrders(bot: BotRecord) {
    val low = bot.lowestPrice.toBigDecimal()
    val high = bot.highestPrice.toBigDecimal()
    val levels = bot.levelsCount.coerceAtLeast(2)
    val step = (high - low).divide(BigDecimal(levels - 1), 8, RoundingMode.HALF_UP)
    val share = bot.amount.toBigDecimal().divide(BigDecimal(levels), 8, RoundingMode.DOWN)
    val market = trading.price(bot.base, bot.quote) ?: (low + high).divide(BigDecimal(2), 8, RoundingMode.HALF_UP)
    (0 until levels).forEach { i ->
        val level = low + step * BigDecimal(i)
        trading.orders += SpotOrderRecord(
            nextId(), bot.userId, bot.base, bot.quote, 0, level < market, share.divide(level, 8, RoundingMode.DOWN),
            level, null, null, null, bot.createdAt / 1000, botId = bot.id,
        )
    }
}

/** A deactivated bot's open orders are cancelled. */
fun Store.cancelBotOrders(bot: BotRecord) {
    val now = System.currentTimeMillis() / 1000
    trading.orders.filter { it.botId == bot.id && it.status == OPEN }.forEach { it.status = CANCELED; it.updatedAt = now }
}

/**
 * Bots' orders as the app reads them (BotTradeHistoryItemJson), newest first, by the filters both
 * lists take: list=1 the open ones, list=2 the others; type (the side), status, start_at and end_at.
 */
internal fun List<SpotOrderRecord>.botOrders(call: Call, botOf: (SpotOrderRecord) -> BotRecord): List<JsonObject> {
    val open = call.query("list") != "2"
    val from = call.query("start_at")?.toLongOrNull()
    val to = call.query("end_at")?.toLongOrNull()
    return filter { (it.status == OPEN) == open }.sortedByDescending { it.id }.map { botOrder(it, botOf(it)) }
        .filter { o -> call.query("type")?.let { o["order_type"].str() == it } ?: true }
        .filter { o -> call.query("status")?.let { o["order_status"].str() == it } ?: true }
        .filter { o -> o["created_at_unix"].str().toLong().let { t -> (from == null || t >= from) && (to == null || t <= to) } }
}

/** One bot order: in progress ("2") while open, done ("3") once filled, else cancelled ("1"); pro_id names the spot order. */
private fun botOrder(order: SpotOrderRecord, bot: BotRecord): JsonObject = buildJsonObject {
    val total = order.amount * (order.price ?: BigDecimal.ZERO)
    val status = when (order.status) { OPEN -> "2"; DONE -> "3"; else -> "1" }
    put("id", order.id.toString())
    put("bot_id", bot.id.toString())
    put("bot_type", "1")
    put("bot_type_str", "Spot grid")
    put("category_type", "0")
    put("category_type_str", "Limit")
    put("amount", order.amount.stripTrailingZeros().toPlainString())
    put("price", order.price?.stripTrailingZeros()?.toPlainString())
    put("total", total.setScale(8, RoundingMode.DOWN).stripTrailingZeros().toPlainString())
    put("commission", "0")
    put("done_percent", if (order.status == DONE) "100" else "0")
    put("done_value", if (order.status == DONE) order.amount.stripTrailingZeros().toPlainString() else "0")
    put("base_coin_symbol", order.base)
    put("base_coin_logo", "")
    put("quote_coin_symbol", order.quote)
    put("order_type", if (order.buy) "1" else "2")
    put("order_type_str", if (order.buy) "Buy" else "Sell")
    put("order_status", status)
    put("order_status_code", status)
    put("message", "")
    put("pro_id", order.id.toString())
    put("created_at", "")
    put("created_at_jalaali", "")
    put("created_at_unix", order.createdAt)
    put("updated_at", "")
    put("updated_at_jalaali", "")
    put("updated_at_unix", order.updatedAt)
}
