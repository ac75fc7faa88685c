// Part of the backend stand-in: the pro asset service (assets.exchange.example):
// the user's balances per coin, the main wallet's totals and coin shares, the overview of all
// wallets (summed in RoutesWalletTabs), the asset list and one coin's asset. Balances change through [Wallet.credit] and
// [Wallet.debit] (deposits, withdrawals, transfers) and through filled orders; values in Toman and
// USDT come from the trading prices.
package backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

const val ASSETS_HOST = "assets.exchange.example"

class WalletCoin(val symbol: String, val name: String, val faName: String, val fiat: Boolean = false)

/**
 * The one balance store of the stand-in: each user's balance per coin. The trading routes read and
 * move the same balances ([Trading.balance]/[Trading.credit]); what open orders hold is locked.
 * Values in Toman and USDT come from the trading prices.
 */
class Wallet(private val store: Store) {
    val coins = listOf(
        WalletCoin("IRT", "Toman", "تومان", fiat = true),
        WalletCoin("USDT", "Tether", "تتر"),
        WalletCoin("BTC", "Bitcoin", "بیت‌کوین"),
        WalletCoin("ETH", "Ethereum", "اتریوم"),
    )
    private val balances = ConcurrentHashMap<Long, ConcurrentHashMap<String, BigDecimal>>()

    /** The listed coins, then any other coin the user holds (a stopped bot returns its coin here), by its symbol. */
    fun heldCoins(userId: Long): List<WalletCoin> =
        coins + balances[userId].orEmpty().filter { (s, v) -> v.signum() > 0 && coins.none { it.symbol == s } }.keys.sorted().map { WalletCoin(it, it, it) }

    fun total(userId: Long, coin: String): BigDecimal = balances[userId]?.get(coin) ?: BigDecimal.ZERO
    fun locked(userId: Long, coin: String): BigDecimal = store.trading.held(userId, coin)
    fun available(userId: Long, coin: String): BigDecimal = total(userId, coin) - locked(userId, coin)

    fun credit(userId: Long, coin: String, amount: BigDecimal) {
        balances.getOrPut(userId) { ConcurrentHashMap() }.merge(coin, amount, BigDecimal::add)
    }

    /** Takes [amount] from the free balance; fails with 422 when it is not there. */
    fun debit(userId: Long, coin: String, amount: BigDecimal) {
        if (available(userId, coin) < amount) fail(422, "Insufficient $coin balance.", "amount")
        credit(userId, coin, amount.negate())
    }

    fun inUsdt(coin: String, amount: BigDecimal): BigDecimal = amount * (store.trading.price(coin, "USDT") ?: BigDecimal.ONE.takeIf { coin == "USDT" } ?: BigDecimal.ZERO)
    fun inIrt(coin: String, amount: BigDecimal): BigDecimal = inUsdt(coin, amount) * (store.trading.price("USDT", "IRT") ?: BigDecimal.ZERO)
}

private val wallets = ConcurrentHashMap<Store, Wallet>()
val Store.wallet: Wallet get() = wallets.getOrPut(this) { Wallet(this) }

private fun BigDecimal.plain(scale: Int = 2): String = setScale(scale, RoundingMode.DOWN).stripTrailingZeros().toPlainString()

internal fun coinJson(c: WalletCoin): JsonObject = buildJsonObject {
    put("coin_type", if (c.fiat) "1" else "0")
    put("fa_name", c.faName)
    put("id", c.symbol)
    put("is_active", "1")
    put("logo", "https://assets.exchange.example/coins/${c.symbol}.png")
    put("name", c.name)
    put("symbol", c.symbol)
}

private fun Wallet.totalJson(userId: Long): JsonObject {
    fun sum(of: (String) -> BigDecimal, value: (String, BigDecimal) -> BigDecimal) =
        coins.fold(BigDecimal.ZERO) { acc, c -> acc + value(c.symbol, of(c.symbol)) }
    return buildJsonObject {
        put("wallet", buildJsonObject { put("index", "user"); put("name", "اصلی") })
        put("available_in_irt", sum({ available(userId, it) }, ::inIrt).plain(0))
        put("available_in_usdt", sum({ available(userId, it) }, ::inUsdt).plain())
        put("total_in_irt", sum({ total(userId, it) }, ::inIrt).plain(0))
        put("total_in_usdt", sum({ total(userId, it) }, ::inUsdt).plain())
        put("locked_in_irt", sum({ locked(userId, it) }, ::inIrt).plain(0))
        put("locked_in_usdt", sum({ locked(userId, it) }, ::inUsdt).plain())
    }
}

/** Each held coin's share of the wallet's value in USDT, largest first. */
private fun Wallet.scattering(userId: Long): List<JsonObject> {
    val held = heldCoins(userId).filter { total(userId, it.symbol).signum() > 0 }
    val all = held.fold(BigDecimal.ZERO) { acc, c -> acc + inUsdt(c.symbol, total(userId, c.symbol)) }
    return held.sortedByDescending { inUsdt(it.symbol, total(userId, it.symbol)) }.map { c ->
        val usdt = inUsdt(c.symbol, total(userId, c.symbol))
        buildJsonObject {
            put("coin", coinJson(c))
            put("percentage", if (all.signum() == 0) "0" else (usdt * BigDecimal(100)).divide(all, 2, RoundingMode.DOWN).plain())
            put("value", total(userId, c.symbol).plain(8))
            put("total_in_irt", inIrt(c.symbol, total(userId, c.symbol)).plain(0))
            put("total_in_usdt", usdt.plain())
        }
    }
}

private fun Wallet.assetJson(userId: Long, c: WalletCoin): JsonObject = buildJsonObject {
    put("available_value", available(userId, c.symbol).plain(8))
    put("available_value_in_irt", inIrt(c.symbol, available(userId, c.symbol)).plain(0))
    put("available_value_in_usdt", inUsdt(c.symbol, available(userId, c.symbol)).plain())
    put("coin", coinJson(c))
    put("each_price_in_irt", inIrt(c.symbol, BigDecimal.ONE).plain(0))
    put("change_24hr", "0")
    put("each_price_in_usdt", inUsdt(c.symbol, BigDecimal.ONE).plain(8))
    put("value", total(userId, c.symbol).plain(8))
    put("locked", locked(userId, c.symbol).plain(8))
    put("value_in_irt", inIrt(c.symbol, total(userId, c.symbol)).plain(0))
    put("value_in_usdt", inUsdt(c.symbol, total(userId, c.symbol)).plain())
}

private fun Wallet.assetsPage(call: Call, userId: Long): JsonObject {
    val search = call.query("search")?.lowercase()
    val list = heldCoins(userId).filter { call.query("exclude_zeros") != "1" || total(userId, it.symbol).signum() > 0 }
        .filter { search == null || it.symbol.lowercase().contains(search) || it.name.lowercase().contains(search) }
        .filter { c -> call.query("coin_type")?.let { it == (if (c.fiat) "1" else "0") } ?: true }
        .map { assetJson(userId, it) }
    return page(list, call.query("page")?.toIntOrNull() ?: 1, call.query("per_page")?.toIntOrNull() ?: 20)
}

fun Backend.walletRoutes() {
    on("GET", "/api/v3/wallet/user/total", ASSETS_HOST) {
        val wallet = store.wallet
        val userId = user.id
        service(buildJsonObject {
            put("total_assets", wallet.totalJson(userId))
            if (query("asset_scattering") == "1") put("asset_scattering", kotlinx.serialization.json.JsonArray(wallet.scattering(userId)))
        })
    }
    on("GET", "/api/v3/wallet/user/assets", ASSETS_HOST) { service(store.wallet.assetsPage(this, user.id)) }
    // The coins across all wallets (RoutesWalletTabs); the listed coins not held too, at zero, unless zeros are excluded.
    on("GET", "/api/v3/wallet/overview/assets", ASSETS_HOST) {
        service(store.holdingsAssetsPage(this, store.allHoldings(user.id), locked = false, zeros = query("exclude_zeros") != "1"))
    }
    on("GET", "/api/v3/wallet/user/asset/{symbol}", ASSETS_HOST) {
        val wallet = store.wallet
        val coin = wallet.coins.find { it.symbol.equals(params["symbol"], ignoreCase = true) } ?: fail(404, "Coin not found.")
        service(buildJsonObject { put("asset", wallet.assetJson(user.id, coin)); put("message", "") })
    }
    // All wallets' total, each wallet's share and the coins across them (RoutesWalletTabs).
    on("GET", "/api/v3/wallet/overview/total", ASSETS_HOST) { service(store.walletOverviewJson(user.id)) }
}
