// Part of the backend stand-in: the pro spot orders the app places and follows (its
// services/pro/trade and services/pro/orders): place an order, the orders and trades lists, one
// order's detail, cancel one order or all open orders of a type. A market order fills at once at
// the stand-in's price and moves the user's balances; every other kind (limit, stop-limit, OCO,
// stop-market, trailing stop) stays open until it is cancelled, holding the funds it needs. There
// is no matching engine. Also the pro markets the spot screen reads (services of com/cytario/pro/markets):
// a market's details at the stand-in's price, its order book made of the open limit orders, and its fills
// (which the pro socket, RoutesProSocket, also publishes).
// The user's fee level by their spot volume, which the pro user-info (RoutesAccount) reports.
package backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Order kinds by the codes the app sends as "type" (SpotTradeCategoryType / SpotType). */
private val orderTypes = listOf("Limit", "Market", "Stop limit", "OCO", "Stop market", "Trailing stop")
private const val MARKET = 1

/** Status codes as the app reads them (StatusJson / SpotTradeStatus). */
internal const val OPEN = 0
internal const val DONE = 1
internal const val CANCELED = 2

class SpotOrderRecord(
    val id: Long,
    val userId: Long,
    val base: String,
    val quote: String,
    val type: Int,
    val buy: Boolean,
    val amount: BigDecimal,
    val price: BigDecimal?,
    val stopPrice: BigDecimal?,
    val triggerPrice: BigDecimal?,
    val delta: String?,
    val createdAt: Long,
    /** The spot grid bot that placed it (RoutesOrdersHistory's placeGridOrders), if any. */
    val botId: Long? = null,
) {
    @Volatile var status: Int = OPEN
    @Volatile var fillPrice: BigDecimal? = null
    @Volatile var updatedAt: Long = createdAt

    val market get() = "$base-$quote"

    /** The price the order holds funds at while open. */
    val holdPrice get() = price ?: stopPrice ?: triggerPrice
}

class SpotTradeRecord(val id: Long, val order: SpotOrderRecord, val price: BigDecimal, val createdAt: Long)

/** The spot state: the placed orders, their fills and the prices; balances are the wallet's ([Store.wallet]). */
class Trading(private val store: Store) {
    val orders = CopyOnWriteArrayList<SpotOrderRecord>()
    val trades = CopyOnWriteArrayList<SpotTradeRecord>()

    /** Last prices by market "BASE-QUOTE". */
    val prices = ConcurrentHashMap(
        mapOf(
            "BTC-USDT" to BigDecimal("60000"),
            "ETH-USDT" to BigDecimal("3000"),
            "USDT-IRT" to BigDecimal("60000"),
        )
    )

    fun price(base: String, quote: String): BigDecimal? =
        prices["$base-$quote"]
            ?: prices["$quote-$base"]?.let { BigDecimal.ONE.divide(it, 12, RoundingMode.HALF_UP) }
            ?: if (base != "USDT" && quote != "USDT") {
                val b = price(base, "USDT")
                val q = price(quote, "USDT")
                val perUsdt = prices["USDT-$quote"]
                // A quote priced per USDT multiplies: dividing by its rounded inverse loses digits.
                if (b != null && perUsdt != null) b.multiply(perUsdt)
                else if (b != null && q != null) b.divide(q, 12, RoundingMode.HALF_UP) else null
            } else null

    fun balance(userId: Long, coin: String): BigDecimal = store.wallet.total(userId, coin)

    fun credit(userId: Long, coin: String, amount: BigDecimal) = store.wallet.credit(userId, coin, amount)

    /** What the user's open orders hold of [coin]: a buy holds its quote cost, a sell its amount (a bot's orders hold the bot's investment). */
    fun held(userId: Long, coin: String): BigDecimal = orders
        .filter { it.userId == userId && it.status == OPEN && it.botId == null }
        .sumOf {
            when {
                it.buy && it.quote == coin -> it.amount * (it.holdPrice ?: BigDecimal.ZERO)
                !it.buy && it.base == coin -> it.amount
                else -> BigDecimal.ZERO
            }
        }

    fun available(userId: Long, coin: String): BigDecimal = balance(userId, coin) - held(userId, coin)

    /** The user's spot volume in USDT: each fill's quote amount at the quote's USDT price. */
    fun volume(userId: Long): BigDecimal = trades.filter { it.order.userId == userId }.sumOf {
        val cost = it.price * it.order.amount
        if (it.order.quote == "USDT") cost else cost * (price(it.order.quote, "USDT") ?: BigDecimal.ZERO)
    }

    /** The user's fee level (the user-info's "level"): the highest whose volume floor the user has reached. */
    fun feeLevel(userId: Long): JsonObject {
        val volume = volume(userId)
        val level = feeLevels.last { volume >= it.floor }
        return buildJsonObject {
            put("id", level.id.toString()); put("title", level.title)
            put("first_side_number", plain(level.floor)); put("first_side_operator", ">=")
            put("maker_fee", level.makerFee); put("taker_fee", level.takerFee); put("withdrawal_limit", JsonNull)
        }
    }
}

/** Fee levels by spot volume (USDT): maker and taker fees in percent, lower as the volume grows. */
private class FeeLevel(val id: Int, val title: String, val floor: BigDecimal, val makerFee: String, val takerFee: String)

private val feeLevels = listOf(
    FeeLevel(1, "Level 1", BigDecimal.ZERO, "0.2", "0.25"),
    FeeLevel(2, "Level 2", BigDecimal("10000"), "0.15", "0.2"),
    FeeLevel(3, "Level 3", BigDecimal("100000"), "0.1", "0.15"),
)

private val tradings = ConcurrentHashMap<Store, Trading>()

val Store.trading: Trading get() = tradings.getOrPut(this) { Trading(this) }

fun Backend.tradingRoutes() {
    val host = "pro.exchange.example"

    on("GET", "/api/v3/markets/{pair}", "api.example") {
        val (base, quote) = pair(params["pair"])
        val price = store.trading.prices["$base-$quote"] ?: fail(404, "The market $base-$quote does not exist.")
        service(buildJsonObject {
            val me = store.userByToken(header("Authorization") ?: header("token"))
            put("market", marketItem(base, quote, price, me != null && "$base-$quote" in store.proMarkets.of(me.id), "$base-$quote" in store.proMarkets.marginMarkets))
            put("message", JsonNull)
            put("order_types", buildJsonObject {
                listOf("limit", "market", "oco", "stop_limit", "stop_market", "trailing_stop").forEach { put(it, 1) }
            })
        })
    }

    on("GET", "/api/v3/markets/{pair}/order-books", "api.example") {
        val (base, quote) = pair(params["pair"])
        service(buildJsonObject { put("buy_orders", store.trading.bookSide(base, quote, true)); put("sell_orders", store.trading.bookSide(base, quote, false)) })
    }

    on("GET", "/api/v3/markets/{pair}/trades", "api.example") {
        val (base, quote) = pair(params["pair"])
        service(buildJsonObject { put("results", store.trading.marketTrades(base, quote)) })
    }

    on("POST", "/api/v3/orders", host) {
        val user = user
        val trading = store.trading
        val base = require("base_coin_symbol").uppercase()
        val quote = require("quote_coin_symbol").uppercase()
        val type = field("type")?.toIntOrNull()?.takeIf { it in orderTypes.indices }
            ?: fail(422, "The type field is invalid.", "type")
        val buy = when (field("side")) {
            "1" -> true
            "0" -> false
            else -> fail(422, "The side field is invalid.", "side")
        }
        val amount = decimal("amount")?.takeIf { it.signum() > 0 }
            ?: fail(422, "The amount must be greater than zero.", "amount")
        val marketPrice = trading.price(base, quote) ?: fail(422, "The market $base-$quote does not exist.", "market")
        val price = decimal("price")
        val stopPrice = decimal("stop_price")
        val triggerPrice = decimal("trigger_price")
        when (type) {
            MARKET -> Unit
            0, 3 -> if (price == null || price.signum() <= 0) fail(422, "The price must be greater than zero.", "price")
            2 -> if (price == null || price.signum() <= 0 || stopPrice == null || stopPrice.signum() <= 0)
                fail(422, "The price and stop price must be greater than zero.", "stop_price")
            4 -> if (stopPrice == null || stopPrice.signum() <= 0) fail(422, "The stop price must be greater than zero.", "stop_price")
            5 -> if ((triggerPrice ?: price) == null) fail(422, "The activation price is required.", "trigger_price")
        }
        val now = System.currentTimeMillis() / 1000
        val order = SpotOrderRecord(
            store.nextId(), user.id, base, quote, type, buy, amount,
            if (type == MARKET) null else price, stopPrice, triggerPrice, field("delta"), now,
        )
        val needs = if (buy) amount * (if (type == MARKET) marketPrice else order.holdPrice ?: marketPrice) else amount
        val coin = if (buy) quote else base
        if (trading.available(user.id, coin) < needs) fail(422, "Insufficient $coin balance.", "amount")
        if (type == MARKET) {
            val cost = amount * marketPrice
            trading.credit(user.id, base, if (buy) amount else amount.negate())
            trading.credit(user.id, quote, if (buy) cost.negate() else cost)
            store.ledger.record(user.id, base, if (buy) amount else amount.negate(), "spot", "0", "Spot trade")
            store.ledger.record(user.id, quote, if (buy) cost.negate() else cost, "spot", "0", "Spot trade")
            order.status = DONE
            order.fillPrice = marketPrice
            trading.trades += SpotTradeRecord(store.nextId(), order, marketPrice, now)
        }
        trading.orders += order
        service(buildJsonObject {
            put("message", if (order.status == DONE) "Order filled." else "Order placed.")
            put("order", placedOrder(order))
        })
    }

    on("GET", "/api/v3/orders", host) {
        val user = user
        // The user's own orders; a bot's are listed by the orders history's bots tab.
        service(page(filtered(store.trading.orders.filter { it.userId == user.id && it.botId == null }).map(::historyItem), page()))
    }

    on("GET", "/api/v3/orders/{id}", host) {
        val user = user
        val order = store.trading.orders.firstOrNull { it.id.toString() == params["id"] && it.userId == user.id }
            ?: fail(404, "Order not found.")
        service(buildJsonObject {
            put("message", JsonNull)
            put("order", historyItem(order))
            put("trades", buildJsonArray { store.trading.trades.filter { it.order === order }.forEach { add(tradeItem(it)) } })
        })
    }

    on("GET", "/api/v3/trades", host) {
        val user = user
        val trades = store.trading.trades.filter { it.order.userId == user.id }
        service(page(trades.filter { t -> filtered(listOf(t.order)).isNotEmpty() }.map(::tradeItem), page()))
    }

    on("POST", "/api/v3/orders/cancel", host) {
        val user = user
        val open = store.trading.orders.filter { it.userId == user.id && it.status == OPEN && it.botId == null }
        val id = field("order_id")
        val chosen = when {
            id != null -> listOf(
                store.trading.orders.firstOrNull { it.id.toString() == id && it.userId == user.id && it.botId == null }
                    ?: fail(404, "Order not found.")
            ).also { if (it.single().status != OPEN) fail(422, "Only open orders can be canceled.", "order_id") }
            field("type") != null -> open.filter { it.type.toString() == field("type") }
            else -> open
        }
        val now = System.currentTimeMillis() / 1000
        chosen.forEach { it.status = CANCELED; it.updatedAt = now }
        service(buildJsonObject { put("message", "${chosen.size} order(s) canceled.") })
    }
}

/** One side of the market's order book: its open priced orders by price, best first (also the pro socket's). */
internal fun Trading.bookSide(base: String, quote: String, buy: Boolean): JsonArray = buildJsonArray {
    orders.filter { it.base == base && it.quote == quote && it.status == OPEN && it.price != null && it.buy == buy }
        .groupBy { it.price!!.stripTrailingZeros() }
        .toSortedMap(if (buy) compareByDescending { it } else compareBy { it })
        .forEach { (price, orders) ->
            val amount = orders.sumOf { it.amount }
            add(buildJsonObject {
                put("id", price.toPlainString()); put("amount", plain(amount)); put("price", plain(price))
                put("total", plain(amount * price)); put("percent", 0f)
            })
        }
}

/** The market's fills, newest first (also the pro socket's). */
internal fun Trading.marketTrades(base: String, quote: String): JsonArray = buildJsonArray {
    trades.filter { it.order.base == base && it.order.quote == quote }.reversed().forEach {
        add(buildJsonObject {
            put("price", plain(it.price)); put("amount", plain(it.order.amount)); put("created_at", it.createdAt.toString())
        })
    }
}

/** "BTC-USDT" as base and quote symbols. */
private fun pair(text: String?): Pair<String, String> {
    val parts = text.orEmpty().uppercase().split("-")
    if (parts.size != 2) fail(404, "The market ${text.orEmpty()} does not exist.")
    return parts[0] to parts[1]
}

/** Decimals the stand-in's markets show: Toman prices whole, coin amounts to 6 places. */
private fun decimals(symbol: String) = if (symbol == "IRT") 0 else if (symbol == "USDT") 2 else 6

/** A market as MarketJson of com/cytario/pro/markets reads it. */
internal fun marketItem(base: String, quote: String, price: BigDecimal, favorite: Boolean, margin: Boolean): JsonObject = buildJsonObject {
    fun coin(symbol: String) = buildJsonObject {
        put("coin_type", if (symbol == "IRT") "1" else "0"); put("fa_name", symbol); put("logo", "")
        put("name", symbol); put("symbol", symbol)
    }
    put("base_coin", coin(base))
    put("base_coin_decimal", decimals(base).toString())
    put("id", "$base-$quote")
    put("is_favorite", favorite)
    put("quote_coin", coin(quote))
    put("quote_coin_decimal", decimals(quote).toString())
    put("market_24h_information", buildJsonObject {
        listOf("first_price", "last_price", "max_price", "min_price").forEach { put(it, plain(price)) }
        put("base_volume", "0"); put("quote_volume", "0"); put("change_amount", "0"); put("change_percent", "0")
    })
    listOf("min_long_margin_leverage", "min_short_margin_leverage").forEach { put(it, "1") }
    listOf("max_long_margin_leverage", "max_short_margin_leverage", "default_long_orders_leverage", "default_short_orders_leverage")
        .forEach { put(it, "5") }
    put("order_min_quantity", "0")
    put("market_order_base_coin_min_quantity", "0")
    put("margin_status", buildJsonObject { put("index", if (margin) "1" else "0"); put("name", if (margin) "Active" else "Inactive") })
    put("price", plain(price))
    put("each_price", plain(price))
    put("reverse_market_price", plain(BigDecimal.ONE.divide(price, 12, RoundingMode.HALF_UP)))
    put("reverse_market_quote_coin_symbol", base)
    put("status", buildJsonObject { put("index", 1); put("name", "Active") })
}

private fun Call.decimal(name: String): BigDecimal? = field(name)?.takeIf { it.isNotBlank() }?.toBigDecimalOrNull()

private fun Call.page(): Int = query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1

/** The orders that pass the list filters the app sends (symbol "BTC-USDT", status, side, type, from, to). */
private fun Call.filtered(orders: List<SpotOrderRecord>): List<SpotOrderRecord> = orders
    .filter { o -> query("symbol")?.let { o.market.equals(it.replace("/", "-"), true) } ?: true }
    .filter { o -> query("status")?.let { s -> if (s in setOf("0", "5", "6")) o.status == OPEN else o.status.toString() == s } ?: true }
    .filter { o -> query("side")?.let { (if (o.buy) "1" else "0") == it } ?: true }
    .filter { o -> query("type")?.let { o.type.toString() == it } ?: true }
    .filter { o -> query("from")?.toLongOrNull()?.let { o.createdAt >= it } ?: true }
    .filter { o -> query("to")?.toLongOrNull()?.let { o.createdAt <= it } ?: true }
    .sortedByDescending { it.id }

private fun plain(value: BigDecimal?): String? = value?.stripTrailingZeros()?.toPlainString()

private fun statusName(status: Int) = when (status) { OPEN -> "Open"; DONE -> "Done"; else -> "Canceled" }

private fun executedValue(order: SpotOrderRecord): BigDecimal? = order.fillPrice?.let { it * order.amount }

/** A coin as SpotCoinJson of services/pro/orders reads it. */
private fun historyCoin(symbol: String) = buildJsonObject {
    put("coin_type", if (symbol == "IRT") "1" else "0")
    put("fa_name", symbol)
    put("logo", "")
    put("name", symbol)
    put("symbol", symbol)
}

/** An order as SpotHistoryItemJson / SpotOrderJson read it. */
internal fun historyItem(order: SpotOrderRecord): JsonObject = buildJsonObject {
    put("activation_price_condition", plain(order.triggerPrice))
    put("base_coin", historyCoin(order.base))
    put("condition", plain(order.stopPrice))
    put("created_at", order.createdAt)
    put("delta", order.delta)
    put("fill_price", plain(order.fillPrice))
    put("filled_percent", if (order.status == DONE) "100" else "0")
    put("filled_value", plain(executedValue(order)) ?: "0")
    put("id", order.id.toString())
    put("market", "${order.base}/${order.quote}")
    put("price", plain(order.price ?: order.fillPrice))
    put("quote_coin", historyCoin(order.quote))
    put("side", buildJsonObject { put("index", if (order.buy) "1" else "0"); put("name", if (order.buy) "Buy" else "Sell") })
    put("status", buildJsonObject {
        put("filter_index", order.status.toString()); put("filter_name", statusName(order.status)); put("index", order.status.toString())
    })
    put("total", plain(order.amount * (order.price ?: order.fillPrice ?: BigDecimal.ZERO)))
    put("total_coin_symbol", order.quote)
    put("trailing_price_condition", order.delta)
    put("triggered_category_type", JsonNull as JsonElement)
    put("type", buildJsonObject { put("index", order.type.toString()); put("name", orderTypes[order.type]) })
    put("updated_at", order.updatedAt)
    put("value", plain(order.amount))
    put("value_coin_symbol", order.base)
}

/** A fill as SpotTradeItemJson / SpotTradeJson read it; a market order takes liquidity. */
private fun tradeItem(trade: SpotTradeRecord): JsonObject = buildJsonObject {
    val order = trade.order
    put("base_coin", historyCoin(order.base))
    put("commission", "0")
    put("created_at", trade.createdAt)
    put("market", "${order.base}/${order.quote}")
    put("price", plain(trade.price))
    put("quote_coin", historyCoin(order.quote))
    put("role", buildJsonObject { put("index", "0"); put("name", "Taker") })
    put("side", buildJsonObject { put("index", if (order.buy) "1" else "0"); put("name", if (order.buy) "Buy" else "Sell") })
    put("total", plain(trade.price * order.amount))
    put("updated_at", trade.createdAt)
    put("value", plain(order.amount))
}

/** A placed order as SpotTradeOrderJson of services/pro/trade reads it. */
private fun placedOrder(order: SpotOrderRecord): JsonObject = buildJsonObject {
    fun coin(symbol: String) = buildJsonObject {
        put("id", JsonNull as JsonElement); put("symbol", symbol); put("name", symbol)
        put("fa_name", symbol); put("web_icon", ""); put("app_icon", "")
    }
    val done = executedValue(order)
    put("amount", plain(order.amount))
    put("available_amount", plain(if (order.status == DONE) BigDecimal.ZERO else order.amount))
    put("base_coin", coin(order.base))
    put("category_type", order.type.toString())
    put("category_type_text", orderTypes[order.type])
    put("created_at", order.createdAt.toString())
    put("created_at_jalali", JsonNull as JsonElement)
    put("conditions", plain(order.stopPrice))
    put("done_percent", if (order.status == DONE) "100" else "0")
    put("done_value", plain(done))
    put("mean_value", plain(order.fillPrice))
    put("commission", "0")
    put("commission_coin_symbol", if (order.buy) order.base else order.quote)
    put("each_price", plain(order.price ?: order.fillPrice))
    put("id", order.id.toString())
    put("quote_coin", coin(order.quote))
    put("status", statusName(order.status))
    put("status_text", statusName(order.status))
    put("status_code", order.status.toString())
    put("stop_price", plain(order.stopPrice))
    put("trigger_price", plain(order.triggerPrice))
    put("type", if (order.buy) "1" else "0")
    put("market_id", order.market)
    put("total", plain(order.amount * (order.price ?: order.fillPrice ?: BigDecimal.ZERO)))
    put("total_coin_symbol", order.quote)
    put("triggered_category_type", JsonNull as JsonElement)
    put("trailing_price_condition", order.delta)
    put("activation_price_condition", plain(order.triggerPrice))
}
