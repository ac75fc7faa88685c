// Part of the backend stand-in: the lite buy and sell (app: com.cytario.services.lite.otc):
// the coins a lite order can be paid in, the coins to trade against
// them, a coin's information, the price of an amount, buy, sell, the receipt of a trade, the user's lite orders,
// whether the user's requests come through a VPN, and the rating sent after an order.
// Orders fill at once at the stand-in's price (Store.trading's prices) and move the balances of
// Store.trading. For a buy, "amount" is what the user pays in the quote coin; for a sell, what
// the user gives of the base coin.
package backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** One filled lite order; type and status by the app's codes (OTCOrderType / OTCOrderStatus). */
class OtcOrder(
    val id: Long,
    val userId: Long,
    val buy: Boolean,
    val base: String,
    val quote: String,
    /** What the user received of the base coin (buy) or gave (sell). */
    val baseAmount: BigDecimal,
    /** What the user paid in the quote coin (buy) or received (sell). */
    val quoteAmount: BigDecimal,
    val price: BigDecimal,
    val createdAt: Long,
) {
    val trackingCode = "OTC$id"
    val type get() = if (buy) 1 else 0
    val status = 2
}

/** A user's rating of the service, sent from the app-rating sheet after a lite order. */
class OtcComment(val userId: Long, val orderId: String?, val rate: Int, val comment: String?)

class OtcState {
    val orders = CopyOnWriteArrayList<OtcOrder>()
    val comments = CopyOnWriteArrayList<OtcComment>()
}

private val otcStates = ConcurrentHashMap<Store, OtcState>()

val Store.otc: OtcState get() = otcStates.getOrPut(this) { OtcState() }

/** The coins the stand-in knows, with their decimal places. */
private val otcCoins = mapOf("IRT" to 0, "USDT" to 2, "BTC" to 8, "ETH" to 6)
private val otcQuotes = listOf("IRT", "USDT")
/** The least a lite buy may pay, by quote coin (0 is no maximum). */
private val otcMinQuote = mapOf("IRT" to BigDecimal("100000"), "USDT" to BigDecimal("5"))

fun Backend.otcRoutes() {
    val host = "otc-api.exchange.example"

    // The app-rating sheet's feedback: the stars (1 to 5) and an optional comment, kept per user.
    on("POST", "/api/v3/otc-order/comment", "api.exchange.example") {
        val user = user
        val rate = field("rate")?.toIntOrNull()?.takeIf { it in 1..5 } ?: fail(422, "The rate must be from 1 to 5.", "rate")
        store.otc.comments += OtcComment(user.id, field("order_id"), rate, field("comment"))
        lite(message = "Thanks for your feedback.")
    }

    on("GET", "/api/v1/coins/markets/quotes", host) {
        service(buildJsonObject {
            put("message", "")
            put("results", buildJsonArray { otcQuotes.forEach { add(coinJson(it)) } })
        })
    }

    // The coins that trade against a quote coin, each with its price in it.
    on("GET", "/api/v1/coins/markets", host) {
        val quote = (field("quote") ?: "IRT").uppercase()
        val symbol = field("symbol")?.takeIf { it.isNotBlank() }?.uppercase()
        val search = field("search")?.takeIf { it.isNotBlank() }?.uppercase()
        val items = otcCoins.keys
            .filter { it != quote && (symbol == null || it == symbol) && (search == null || it.contains(search)) }
            .mapNotNull { base ->
                store.trading.price(base, quote)?.let { price ->
                    buildJsonObject {
                        put("id", base)
                        put("each_price", price.setScale(otcCoins[quote] ?: 2, RoundingMode.HALF_UP).toPlainString())
                        put("decimal_place", (otcCoins[base] ?: 8).toString())
                        put("symbol", base)
                        put("fa_name", base)
                        put("name", base)
                        put("icon", "https://cdn.example/coins/$base.png")
                        put("is_tradable", true)
                    }
                }
            }
        val perPage = field("per_page")?.toIntOrNull() ?: 15
        service(page(items, field("page")?.toIntOrNull() ?: 1, perPage))
    }

    // What an amount of from_coin brings of to_coin, for a buy or a sell.
    on("GET", "/api/v1/coins/convertor", host) {
        val from = require("from_coin").uppercase()
        val to = require("to_coin").uppercase()
        val amount = require("amount").toBigDecimalOrNull()?.takeIf { it.signum() >= 0 }
            ?: fail(422, "The amount must be a number.", "amount")
        val price = store.trading.price(from, to) ?: fail(422, "The market $from-$to does not exist.", "from_coin")
        // What a quote amount buys divides by the coin's price in it, as a buy fills (the inverse
        // price is rounded).
        val value = if (from in otcQuotes && to !in otcQuotes) amount.divide(store.trading.price(to, from)!!, otcCoins[to] ?: 8, RoundingMode.DOWN)
        else (amount * price).setScale(otcCoins[to] ?: 8, RoundingMode.DOWN)
        service(buildJsonObject {
            put("message", "")
            put("value", value.toPlainString())
            put("metas", buildJsonObject {
                put("sell_price", price.toPlainString())
                put("buy_price", price.toPlainString())
            })
        })
    }

    // The price calculator: what an amount of from_coin is worth in to_coin, in toman and in
    // tether, at the stand-in's prices.
    on("GET", "/api/v1/coins/calculator", host) {
        val from = require("from_coin").uppercase()
        val to = require("to_coin").uppercase()
        val amount = require("amount").toBigDecimalOrNull()?.takeIf { it.signum() >= 0 }
            ?: fail(422, "The amount must be a number.", "amount")
        fun worth(quote: String): BigDecimal? =
            if (quote == from) amount else store.trading.price(from, quote)?.let { (amount * it).setScale(otcCoins[quote] ?: 8, RoundingMode.DOWN) }
        val value = worth(to) ?: fail(422, "The market $from-$to does not exist.", "to_coin")
        service(buildJsonObject {
            put("message", "")
            put("amount", amount.toPlainString())
            put("value", value.toPlainString())
            put("value_in_irt", worth("IRT")?.toPlainString())
            put("value_in_usdt", worth("USDT")?.toPlainString())
        })
    }

    // The limits of a lite order on a market: what a buy may pay in the quote coin, what a sell
    // may give of the base coin (the same limits trade() enforces).
    on("GET", "/api/v1/coins/market/details", host) {
        val base = require("base_coin_symbol").uppercase()
        val quote = require("quote_coin_symbol").uppercase()
        val open = quote in otcQuotes && store.trading.price(base, quote) != null
        service(buildJsonObject {
            put("message", "")
            put("market_is_enable", open)
            put("market_is_enable_message", if (open) "" else "The market $base-$quote does not exist.")
            put("trade_is_available", open)
            put("trade_is_not_available_message", "")
            put("sell_alert_message", "")
            put("min_value_per_position", (otcMinQuote[quote] ?: BigDecimal.ZERO).toPlainString())
            put("max_value_per_position", "0")
            put("min_amount", "0")
            put("max_amount", "0")
        })
    }

    // A coin's lite trade information (the coin asset detail's OTC trade): its price in Toman, and
    // whether it is bought and sold here (it has a Toman price).
    on("GET", "/api/v1/coins/information", host) {
        val symbol = require("symbol").uppercase()
        val decimals = otcCoins[symbol] ?: fail(404, "The coin $symbol does not exist.")
        val price = store.trading.price(symbol, "IRT")
        val enabled = if (symbol != "IRT" && price != null) 1 else 0
        service(buildJsonObject {
            put("message", ""); put("id", symbol); put("name", symbol); put("fa_name", symbol); put("symbol", symbol)
            put("icon", "https://cdn.example/coins/$symbol.png"); put("decimal_place", decimals.toString())
            put("is_buy_enabled", enabled); put("is_sell_enabled", enabled)
            put("each_price", price?.toPlainString())
        })
    }

    // Whether the user's requests come from outside Iran (a VPN on: Store.chain.viaVpn), asked
    // before a lite order goes to its confirm sheet.
    on("GET", "/api/v1/is-ip-from-iran", host) {
        val vpn = user.id in store.chain.viaVpn
        service(buildJsonObject { put("vpn", vpn); put("message", if (vpn) "Your address is outside Iran." else "") })
    }

    on("POST", "/api/v1/trade/buy", host) { service(trade(buy = true)) }

    on("POST", "/api/v1/trade/sell", host) { service(trade(buy = false)) }

    on("GET", "/api/v1/trade/detail", host) {
        val user = user
        val code = require("tracking_code")
        val order = store.otc.orders.firstOrNull { it.userId == user.id && it.trackingCode == code }
            ?: fail(404, "No order with this tracking code.", "tracking_code")
        service(buildJsonObject {
            put("message", "")
            put("tracking_code", order.trackingCode)
            put("coin_name", order.base)
            put("coin_symbol", order.base)
            put("amount", order.baseAmount.toPlainString())
            put("total_price", order.quoteAmount.toPlainString())
            put("price_currency", order.quote)
        })
    }

    // The user's lite orders, newest first, by type (1 buy, 0 sell), status, base coin and the
    // creation time's range (from/to in epoch seconds, each bound kept).
    on("GET", "/api/v1/orders/otc", host) {
        val user = user
        val from = field("from")?.toLongOrNull()
        val to = field("to")?.toLongOrNull()
        val type = field("type")?.toIntOrNull()
        val status = field("status")?.toIntOrNull()
        val base = field("base_coin_symbol")?.takeIf { it.isNotBlank() }?.uppercase()
        val items = store.otc.orders.reversed()
            .filter { it.userId == user.id }
            .filter { (type == null || it.type == type) && (status == null || it.status == status) && (base == null || it.base == base) }
            .filter { (from == null || it.createdAt >= from) && (to == null || it.createdAt <= to) }
            .map { order ->
                buildJsonObject {
                    put("order_id", order.id.toString())
                    put("base_icon", "https://cdn.example/coins/${order.base}.png")
                    put("base_symbol", order.base)
                    put("base_fa_name", order.base)
                    put("quote_symbol", order.quote)
                    put("status", order.status)
                    put("status_text", "Successful")
                    put("type", order.type)
                    put("type_text", if (order.buy) "Buy" else "Sell")
                    put("tracking_code", order.trackingCode)
                    put("amount", order.baseAmount.toPlainString())
                    put("each_price", order.price.toPlainString())
                    put("created_at", order.createdAt.toString())
                }
            }
        service(page(items, field("page")?.toIntOrNull() ?: 1, field("per_page")?.toIntOrNull() ?: 15))
    }
}

private fun coinJson(symbol: String): JsonObject = buildJsonObject {
    put("id", symbol)
    put("name", symbol)
    put("fa_name", symbol)
    put("symbol", symbol)
    put("icon", "https://cdn.example/coins/$symbol.png")
    put("decimal_place", (otcCoins[symbol] ?: 8).toString())
    put("quote_decimal_place", (otcCoins[symbol] ?: 8).toString())
}

/** Fills a lite order at the stand-in's price: checks the balance, moves both coins, keeps the order. */
private fun Call.trade(buy: Boolean): JsonObject {
    val user = user
    val trading = store.trading
    val base = require("base_coin_symbol").uppercase()
    val quote = require("quote_coin_symbol").uppercase()
    if (quote !in otcQuotes) fail(422, "Orders are paid in IRT or USDT.", "quote_coin_symbol")
    val amount = require("amount").toBigDecimalOrNull()?.takeIf { it.signum() > 0 }
        ?: fail(422, "The amount must be greater than zero.", "amount")
    val price = trading.price(base, quote) ?: fail(422, "The market $base-$quote does not exist.", "base_coin_symbol")
    val given = if (buy) quote else base
    if (buy && amount < (otcMinQuote[quote] ?: BigDecimal.ZERO)) fail(422, "The least a buy may pay is ${otcMinQuote[quote]} $quote.", "amount")
    if (trading.available(user.id, given) < amount) fail(422, "Insufficient $given balance.", "amount")
    val baseAmount = if (buy) amount.divide(price, otcCoins[base] ?: 8, RoundingMode.DOWN) else amount
    val quoteAmount = if (buy) amount else (amount * price).setScale(otcCoins[quote] ?: 2, RoundingMode.DOWN)
    if (baseAmount.signum() == 0 || quoteAmount.signum() == 0) fail(422, "The amount is too small.", "amount")
    trading.credit(user.id, base, if (buy) baseAmount else baseAmount.negate())
    trading.credit(user.id, quote, if (buy) quoteAmount.negate() else quoteAmount)
    store.ledger.record(user.id, base, if (buy) baseAmount else baseAmount.negate(), "otc", "0", "OTC trade")
    store.ledger.record(user.id, quote, if (buy) quoteAmount.negate() else quoteAmount, "otc", "0", "OTC trade")
    val order = OtcOrder(store.nextId(), user.id, buy, base, quote, baseAmount, quoteAmount, price, System.currentTimeMillis() / 1000)
    store.otc.orders += order
    return buildJsonObject {
        put("id", order.id.toString())
        put("message", "Order filled.")
        put("tracking_code", order.trackingCode)
    }
}
