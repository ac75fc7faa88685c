// Part of the backend stand-in: the portfolio service (portfolio.example): the
// user's portfolio figures (its total value in Toman and the crypto part of it, what was deposited
// and withdrawn), the day-by-day charts of the chosen period (the holdings' value each day, the
// day's profit and loss in percent, the cumulative profit and loss in Toman, the performance beside
// bitcoin's) and the share of each coin, and the page-by-page list of the crypto assets held.
// Everything comes from the wallet's balances and ledger ([Store.wallet], [Store.ledger]) at the
// trading prices: a day's holdings are today's balances less the ledger's later changes; the
// stand-in keeps no price history, so each day is valued at today's prices and a coin's average
// buy price is its price now.
package backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

const val PORTFOLIO_HOST = "portfolio.example"

private fun BigDecimal.amount(scale: Int = 0): String = setScale(scale, RoundingMode.DOWN).stripTrailingZeros().toPlainString()

/** The user's holdings at the end of [day]: today's balances less what the ledger moved after it. */
private fun Store.holdingsAt(userId: Long, day: LocalDate): Map<String, BigDecimal> {
    val end = day.plusDays(1).atStartOfDay().toEpochSecond(ZoneOffset.UTC)
    return wallet.coins.associate { coin ->
        val later = ledger.entries.filter { it.userId == userId && it.coin == coin.symbol && it.time >= end && !it.cancelled }
            .fold(BigDecimal.ZERO) { acc, e -> acc + e.amount }
        coin.symbol to wallet.total(userId, coin.symbol) - later
    }
}

private fun Store.valueInIrt(holdings: Map<String, BigDecimal>): BigDecimal =
    holdings.entries.fold(BigDecimal.ZERO) { acc, (coin, amount) -> acc + wallet.inIrt(coin, amount) }

/** What the user deposited (positive) less what was withdrawn on [day], in Toman at today's prices. */
private fun Store.flowsOn(userId: Long, day: LocalDate): BigDecimal {
    val start = day.atStartOfDay().toEpochSecond(ZoneOffset.UTC)
    val end = day.plusDays(1).atStartOfDay().toEpochSecond(ZoneOffset.UTC)
    return ledger.entries.filter { it.userId == userId && it.time in start until end && !it.cancelled && it.group in setOf("deposit", "withdraw", "transfer") }
        .fold(BigDecimal.ZERO) { acc, e -> acc + wallet.inIrt(e.coin, e.amount) }
}

private fun Store.totalOf(userId: Long, group: String): BigDecimal =
    ledger.entries.filter { it.userId == userId && it.group == group && it.done && !it.cancelled }
        .fold(BigDecimal.ZERO) { acc, e -> acc + wallet.inIrt(e.coin, e.amount.abs()) }

/** The days of a duration: "1" a week, "2" (and none) a month, "3" three months, ending today. */
private fun days(duration: String?): List<LocalDate> {
    val count = when (duration) { "1" -> 7; "3" -> 90; else -> 30 }
    val today = LocalDate.now(ZoneOffset.UTC)
    return (count - 1 downTo 0).map { today.minusDays(it.toLong()) }
}

/** Each day's value, profit and loss in Toman and in percent, from the day before (flows left out). */
private class History(val days: List<LocalDate>, val values: List<BigDecimal>, val pnl: List<BigDecimal>, val pnlPercent: List<BigDecimal>)

private fun Store.history(userId: Long, duration: String?): History {
    val days = days(duration)
    val values = (listOf(days.first().minusDays(1)) + days).map { valueInIrt(holdingsAt(userId, it)) }
    val pnl = days.indices.map { i -> values[i + 1] - values[i] - flowsOn(userId, days[i]) }
    val percent = days.indices.map { i ->
        if (values[i].signum() == 0) BigDecimal.ZERO else pnl[i].multiply(BigDecimal(100)).divide(values[i], 2, RoundingMode.DOWN)
    }
    return History(days, values.drop(1), pnl, percent)
}

private fun numbers(list: List<BigDecimal>) = JsonArray(list.map { JsonPrimitive(it.setScale(2, RoundingMode.DOWN).toDouble()) })
private fun dates(list: List<LocalDate>) = JsonArray(list.map { JsonPrimitive(it.toString()) })

/** The held crypto coins, largest value first, with their value in Toman and share of the basket. */
private fun Store.cryptoHoldings(userId: Long): List<Triple<WalletCoin, BigDecimal, BigDecimal>> {
    val held = wallet.coins.filter { !it.fiat && wallet.total(userId, it.symbol).signum() > 0 }
        .map { Triple(it, wallet.total(userId, it.symbol), wallet.inIrt(it.symbol, wallet.total(userId, it.symbol))) }
    return held.sortedByDescending { it.third }
}

private fun share(part: BigDecimal, all: BigDecimal): String =
    if (all.signum() == 0) "0" else part.multiply(BigDecimal(100)).divide(all, 2, RoundingMode.DOWN).amount(2)

fun Backend.portfolioRoutes() {
    on("GET", "/api/v2/records", PORTFOLIO_HOST) {
        val userId = user.id
        val history = store.history(userId, query("duration"))
        val total = store.valueInIrt(store.wallet.coins.associate { it.symbol to store.wallet.total(userId, it.symbol) })
        val crypto = store.cryptoHoldings(userId)
        val cryptoTotal = crypto.fold(BigDecimal.ZERO) { acc, it -> acc + it.third }
        val cumulative = history.pnl.runningFold(BigDecimal.ZERO) { acc, it -> acc + it }.drop(1)
        val performance = history.pnlPercent.runningFold(BigDecimal.ZERO) { acc, it -> acc + it }.drop(1)
        // Bitcoin's price does not move in the stand-in, so its performance stays at 0.
        val btcPerformance = history.days.map { BigDecimal.ZERO }
        val charted = crypto.take(4)
        val others = crypto.drop(4)
        service(buildJsonObject {
            put("message", "")
            put("total_balance", total.amount())
            put("total_crypto_balance", cryptoTotal.amount())
            put("pnl", (history.pnlPercent.lastOrNull() ?: BigDecimal.ZERO).amount(2))
            put("pnl_value", (history.pnl.lastOrNull() ?: BigDecimal.ZERO).amount())
            put("last_month_cpnl", store.history(userId, "2").pnl.fold(BigDecimal.ZERO) { acc, it -> acc + it }.amount())
            put("total_deposit", store.totalOf(userId, "deposit").amount())
            put("total_withdraw", store.totalOf(userId, "withdraw").amount())
            put("info_text", "${history.days.first()} - ${history.days.last()}")
            put("chart_data", buildJsonObject {
                put("total_balance_list", numbers(history.values))
                put("total_dates", dates(history.days))
                put("pnl_list", numbers(history.pnlPercent))
                put("cpnl_list", numbers(cumulative))
                put("performance_list", numbers(performance))
                put("btc_performance_list", numbers(btcPerformance))
                put("dates", dates(history.days))
            })
            put("assets_chart_data", buildJsonObject {
                put("chart_assets", JsonArray(charted.map { (coin, _, irt) ->
                    buildJsonObject {
                        put("symbol", coin.symbol)
                        put("fa_name", coin.faName)
                        put("value", store.wallet.inUsdt(coin.symbol, store.wallet.total(userId, coin.symbol)).amount(2))
                        put("value_irt", irt.amount())
                        put("percent", share(irt, cryptoTotal))
                    }
                }))
                if (others.isEmpty()) put("other_assets", JsonNull) else put("other_assets", buildJsonObject {
                    val irt = others.fold(BigDecimal.ZERO) { acc, it -> acc + it.third }
                    put("symbol", "OTHER")
                    put("fa_name", "سایر")
                    put("value", others.fold(BigDecimal.ZERO) { acc, it -> acc + store.wallet.inUsdt(it.first.symbol, it.second) }.amount(2))
                    put("value_irt", irt.amount())
                    put("percent", share(irt, cryptoTotal))
                    put("other_assets_count", others.size.toString())
                })
            })
        })
    }
    on("GET", "/api/v2/records/crypto-assets", PORTFOLIO_HOST) {
        val userId = user.id
        val crypto = store.cryptoHoldings(userId)
        val all = crypto.fold(BigDecimal.ZERO) { acc, it -> acc + it.third }
        val items = crypto.map { (coin, amount, irt) ->
            val price = store.wallet.inIrt(coin.symbol, BigDecimal.ONE)
            buildJsonObject {
                put("symbol", coin.symbol)
                put("fa_name", coin.faName)
                put("value", amount.amount(8))
                put("value_irt", irt.amount())
                put("percent", share(irt, all))
                put("live_price", price.amount())
                // No price history: the average buy price is the price now, so no profit or loss.
                put("mean_price", price.amount())
                put("pnl", "0")
            }
        }
        service(page(items, query("page")?.toIntOrNull() ?: 1))
    }
    on("GET", "/api/v2/records/portfolio-home", PORTFOLIO_HOST) {
        val userId = user.id
        val history = store.history(userId, "2")
        service(buildJsonObject {
            put("last_month_cpnl", history.pnl.fold(BigDecimal.ZERO) { acc, it -> acc + it }.amount())
            put("message", "")
            put("pnl", (history.pnlPercent.lastOrNull() ?: BigDecimal.ZERO).amount(2))
            put("total_balances", JsonArray(history.values.map { JsonPrimitive(it.amount()) }))
            put("total_dates", dates(history.days))
        })
    }
}
