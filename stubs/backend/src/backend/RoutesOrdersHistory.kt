// Part of the backend stand-in: the orders history of the "Pro trading and orders" part (app:
// com.garlania.bit24 over com.cytario.services.lite.otc): one lite order's detail, read from the
// orders that RoutesOtc keeps (Store.otc). The app asks with the list's order_id under tracking_code,
// so either names the order. The bots tab's orders (the app's BotHistoryApiServiceImpl): a running spot grid
// bot keeps a limit order on each grid level (a buy below the market price, a sell above it), its
// investment split evenly over the levels; when the bot is deactivated its orders are cancelled and move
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
        val open = query("list") != "2"
        val from = query("start_at")?.toLongOrNull()
        val to = query("end_at")?.toLongOrNull()
        val orders = store.bots.filter { it.userId == user.id && it.type == "spot-grid" && it.active == open }
            .flatMap { gridOrders(it, store.trading.price(it.base, it.quote)) }
            .filter { o -> query("type")?.let { o["order_type"].str() == it } ?: true }
            .filter { o -> query("strategy")?.let { it == "1" } ?: true }
            .filter { o -> query("status")?.let { o["order_status"].str() == it } ?: true }
            .filter { o -> query("market")?.let { "${o["base_coin_symbol"].str()}-${o["quote_coin_symbol"].str()}".equals(it.replace("/", "-"), true) } ?: true }
            .filter { o -> o["created_at_unix"].str().toLong().let { t -> (from == null || t >= from) && (to == null || t <= to) } }
        service(page(orders, query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1))
    }
}

private fun kotlinx.serialization.json.JsonElement?.str(): String = (this as? kotlinx.serialization.json.JsonPrimitive)?.content.orEmpty()

/**
 * The limit orders a spot grid bot keeps, one a level from its lowest to its highest price (levels_count
 * levels): a buy at a level below [price], a sell at one above; in progress ("2") while the bot runs,
 * cancelled ("1") once it is deactivated. Each level gets an even share of the investment (in the quote).
 */
private fun gridOrders(bot: BotRecord, price: BigDecimal?): List<JsonObject> {
    val low = bot.lowestPrice.toBigDecimal()
    val high = bot.highestPrice.toBigDecimal()
    val levels = bot.levelsCount.coerceAtLeast(2)
    val step = (high - low).divide(BigDecimal(levels - 1), 8, RoundingMode.HALF_UP)
    val share = bot.amount.toBigDecimal().divide(BigDecimal(levels), 8, RoundingMode.DOWN)
    val market = price ?: (low + high).divide(BigDecimal(2), 8, RoundingMode.HALF_UP)
    return (0 until levels).map { i ->
        val level = low + step * BigDecimal(i)
        val buy = level < market
        val amount = share.divide(level, 8, RoundingMode.DOWN)
        buildJsonObject {
            put("id", (bot.id * 100 + i).toString())
            put("bot_id", bot.id.toString())
            put("bot_type", "1")
            put("bot_type_str", "Spot grid")
            put("category_type", "0")
            put("category_type_str", "Limit")
            put("amount", amount.stripTrailingZeros().toPlainString())
            put("price", level.stripTrailingZeros().toPlainString())
            put("total", share.stripTrailingZeros().toPlainString())
            put("commission", "0")
            put("done_percent", "0")
            put("done_value", "0")
            put("base_coin_symbol", bot.base)
            put("base_coin_logo", "")
            put("quote_coin_symbol", bot.quote)
            put("order_type", if (buy) "1" else "2")
            put("order_type_str", if (buy) "Buy" else "Sell")
            put("order_status", if (bot.active) "2" else "1")
            put("order_status_code", if (bot.active) "2" else "1")
            put("message", "")
            put("pro_id", "")
            put("created_at", "")
            put("created_at_jalaali", "")
            put("created_at_unix", bot.createdAt / 1000)
            put("updated_at", "")
            put("updated_at_jalaali", "")
            put("updated_at_unix", bot.createdAt / 1000)
        }
    }
}
