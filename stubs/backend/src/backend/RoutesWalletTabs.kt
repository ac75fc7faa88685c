// Part of the backend stand-in: the wallet tabs' totals for part "Wallet": the bots' wallet
// (assets.service.example /api/v3/wallet/bot/total) and the investment wallet
// (assets.wallet-service.example /api/v3/wallet/investment/total), and the overview of all wallets
// (RoutesWallet's /api/v3/wallet/overview/total). Each wallet's holdings come from the stand-in's
// state: the main wallet's balances, the margin wallet's, the amounts of the user's active bots
// (in their quote coin) and of the dual investments still awaiting settlement. What a bot or an
// investment holds is locked in it.
package backend

import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

private fun BigDecimal.shown(scale: Int): String = setScale(scale, RoundingMode.DOWN).stripTrailingZeros().toPlainString()

private fun Map<String, BigDecimal>.plus(coin: String, amount: BigDecimal) = this + (coin to (this[coin] ?: BigDecimal.ZERO) + amount)

/** The user's holdings per coin in each wallet, by the wire's wallet index, with its name. */
fun Store.walletHoldings(userId: Long): List<Triple<String, String, Map<String, BigDecimal>>> {
    val now = System.currentTimeMillis() / 1000
    return listOf(
        Triple("user", "Main", wallet.coins.associate { it.symbol to wallet.total(userId, it.symbol) }),
        Triple("margin", "Margin", wallet.coins.associate { it.symbol to margin.balance(userId, it.symbol) }),
        Triple("bot", "Bots", bots.filter { it.userId == userId && it.active }
            .fold(emptyMap<String, BigDecimal>()) { acc, b -> acc.plus(b.quote, BigDecimal(b.amount)) }),
        // A "sell high" contract (type 1) holds the coin, a "buy low" one USDT.
        Triple("investment", "Investment", dualInvestments.records.filter { it.userId == userId && it.status(now) == 1 }
            .fold(emptyMap<String, BigDecimal>()) { acc, r -> acc.plus(if (r.offer.type == 1) r.offer.coin.symbol else "USDT", r.amount) }),
    )
}

private fun Wallet.irt(holdings: Map<String, BigDecimal>) = holdings.entries.fold(BigDecimal.ZERO) { acc, (c, v) -> acc + inIrt(c, v) }
private fun Wallet.usdt(holdings: Map<String, BigDecimal>) = holdings.entries.fold(BigDecimal.ZERO) { acc, (c, v) -> acc + inUsdt(c, v) }

/** A wallet's total; [locked] when all it holds is locked (a bot's, an investment's). */
private fun Wallet.holdingsTotal(index: String, name: String, holdings: Map<String, BigDecimal>, locked: Boolean): JsonObject = buildJsonObject {
    val irt = irt(holdings).shown(0)
    val usdt = usdt(holdings).shown(2)
    put("wallet", buildJsonObject { put("index", index); put("name", name) })
    put("total_in_irt", irt); put("total_in_usdt", usdt)
    put("available_in_irt", if (locked) "0" else irt); put("available_in_usdt", if (locked) "0" else usdt)
    put("locked_in_irt", if (locked) irt else "0"); put("locked_in_usdt", if (locked) usdt else "0")
}

/** Each coin held: its share of the value in USDT, largest first. */
private fun Wallet.holdingsScattering(holdings: Map<String, BigDecimal>): JsonArray {
    val held = holdings.filterValues { it.signum() > 0 }
    val all = usdt(held)
    return JsonArray(held.entries.sortedByDescending { inUsdt(it.key, it.value) }.map { (symbol, value) ->
        val usdt = inUsdt(symbol, value)
        buildJsonObject {
            put("coin", coinJson(coins.find { it.symbol == symbol } ?: WalletCoin(symbol, symbol, symbol)))
            put("percentage", if (all.signum() == 0) "0" else (usdt * BigDecimal(100)).divide(all, 2, RoundingMode.DOWN).shown(2))
            put("value", value.shown(8))
            put("total_in_irt", inIrt(symbol, value).shown(0))
            put("total_in_usdt", usdt.shown(2))
        }
    })
}

/** The overview: all wallets' total, each wallet's share of it, and every coin across them. */
fun Store.walletOverviewJson(userId: Long): JsonObject {
    val wallets = walletHoldings(userId)
    val all = wallets.fold(emptyMap<String, BigDecimal>()) { acc, w -> w.third.entries.fold(acc) { a, (c, v) -> a.plus(c, v) } }
    val allUsdt = wallet.usdt(all)
    return buildJsonObject {
        put("total_assets", wallet.holdingsTotal("overall", "Overall", all, locked = false))
        put("wallet_asset_scattering", JsonArray(wallets.map { (index, name, holdings) ->
            buildJsonObject {
                val usdt = wallet.usdt(holdings)
                put("percentage", if (allUsdt.signum() == 0) "0" else (usdt * BigDecimal(100)).divide(allUsdt, 2, RoundingMode.DOWN).shown(2))
                put("total_in_irt", wallet.irt(holdings).shown(0))
                put("total_in_usdt", usdt.shown(2))
                put("wallet", buildJsonObject { put("index", index); put("name", name) })
            }
        }))
        put("coin_asset_scattering", wallet.holdingsScattering(all))
    }
}

fun Backend.walletTabsRoutes() {
    on("GET", "/api/v3/wallet/bot/total", BOT_ASSETS_HOST) {
        val (index, name, holdings) = store.walletHoldings(user.id).first { it.first == "bot" }
        service(buildJsonObject {
            put("total_assets", store.wallet.holdingsTotal(index, name, holdings, locked = true))
            if (query("asset_scattering") == "1") put("asset_scattering", store.wallet.holdingsScattering(holdings))
        })
    }

    on("GET", "/api/v3/wallet/investment/total", INVESTMENT_ASSETS_HOST) {
        val (index, name, holdings) = store.walletHoldings(user.id).first { it.first == "investment" }
        service(buildJsonObject {
            put("message", "")
            put("total", store.wallet.holdingsTotal(index, name, holdings, locked = true))
        })
    }
}
