// Part of the backend stand-in: what the add/edit reminder form (app: com.cytario.reminder) reads
// besides the reminders: a coin's information with its current prices in toman and tether (the lite
// OTC service's coins/information, priced from Store.trading) and the signed-in user's profile
// (the sso service's users/profile), whose mobile and email tell which channels can notify them
// (with the base info the user gave, which the account info screen shows);
// and the lite coin list the reminders list filters by (coins/list, searched by symbol or name);
// and the email the form's email sheet adds to the account (email-setup/send and set, by a code).
package backend

import java.util.UUID
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

fun Backend.reminderFormRoutes() {
    on("GET", "/api/v1/coins/information", "otc-api.exchange.example") {
        val symbol = require("symbol").uppercase()
        val irt = store.trading.price(symbol, "IRT")
        val usdt = store.trading.price(symbol, "USDT")
        if (irt == null && usdt == null) fail(404, "The coin $symbol does not exist.", "symbol")
        service(buildJsonObject {
            put("message", "")
            put("id", symbol)
            put("name", symbol)
            put("fa_name", symbol)
            put("symbol", symbol)
            put("icon", "https://cdn.example/coins/$symbol.png")
            put("is_buy_enabled", 1)
            put("is_sell_enabled", 1)
            // The coin page's numbers: a lite order fills at the market price both ways.
            val me = store.userByToken(header("Authorization") ?: header("token"))
            put("is_favorite", if (me != null && symbol in store.prices.favoritesOf(me.id)) 1 else 0)
            put("change_daily", store.dailyChange(symbol).toPlainString())
            put("volume", store.tradedVolume(symbol).toPlainString())
            irt?.let { put("sell_price", it.setScale(0, java.math.RoundingMode.HALF_UP).toPlainString()) }
            irt?.let { put("buy_price", it.setScale(0, java.math.RoundingMode.HALF_UP).toPlainString()) }
            irt?.let { put("each_price", it.toPlainString()) }
            usdt?.let { put("each_price_usdt", it.toPlainString()) }
        })
    }

    // The coins of the wallet, a page at a time: "symbol" searches the symbol and the names,
    // "except" leaves one coin out, and toman is listed only with irt_include=1.
    on("GET", "/api/v1/coins/list", "otc-api.exchange.example") {
        val search = field("symbol")?.takeIf { it.isNotBlank() }
        val except = field("except")?.takeIf { it.isNotBlank() }
        val irt = field("irt_include") == "1"
        val items = store.wallet.coins
            .filter { (irt || !it.fiat) && !it.symbol.equals(except, ignoreCase = true) }
            .filter { c -> search == null || listOf(c.symbol, c.name, c.faName).any { it.contains(search, ignoreCase = true) } }
            .map { c ->
                buildJsonObject {
                    put("id", c.symbol)
                    put("name", c.name)
                    put("fa_name", c.faName)
                    put("symbol", c.symbol)
                    put("icon", "https://cdn.example/coins/${c.symbol}.png")
                }
            }
        service(page(items, field("page")?.toIntOrNull() ?: 1, field("per_page")?.toIntOrNull() ?: 15))
    }

    on("GET", "/api/v2/users/profile", "api.service.example") {
        val user = user
        service(buildJsonObject {
            put("message", "")
            put("users", profileUsers(store, user))
        })
    }

    // Adding an email to the account (the reminders' email sheet): a code goes to the new address
    // with a token for it; the code with that token then makes it the account's email. An address
    // of another account is refused.
    on("POST", "/api/v2/users/email-setup/send", "acc.exchange.example") {
        val user = user
        val email = require("email").trim()
        if (!email.matches(Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$"))) fail(422, "The email is not valid.", "email")
        if (store.users.values.any { it.id != user.id && it.email.equals(email, ignoreCase = true) }) {
            fail(422, "This email belongs to another account.", "email")
        }
        val token = UUID.randomUUID().toString()
        store.sendOtp("email-setup:${user.id}:$email:$token")
        service(buildJsonObject {
            put("message", "Code sent to $email"); put("token", token); put("expiration", 120); put("sent_before", false)
        })
    }
    on("POST", "/api/v2/users/email-setup/set", "acc.exchange.example") {
        val user = user
        val email = require("email")
        val key = "email-setup:${user.id}:$email:${require("token")}"
        if (!store.checkOtp(key, require("code"))) fail(422, "The code is wrong.", "code")
        store.otps.remove(key)
        user.email = email
        service(buildJsonObject {
            put("message", "Your email is set.")
            put("user", buildJsonObject {
                put("id", user.id.toString()); put("mobile", user.mobile); put("email", email)
                put("country_code", user.countryCode); put("config", JsonNull)
            })
        })
    }
}

/** The signed-in user's profile (the sso service's users object), as the profile and its update give it. */
fun profileUsers(store: Store, user: User) = buildJsonObject {
    put("id", user.id.toString())
    put("mobile", user.mobile)
    put("country_code", user.countryCode)
    put("first_name", user.firstName)
    put("last_name", user.lastName)
    user.email?.let { put("email", it) }
    // The base info the user gave (the account info screen shows it).
    put("full_name", "${user.firstName} ${user.lastName}".trim())
    synchronized(store.account) { store.account.baseInfo[user.mobile] }?.let { info ->
        put("national_code", info.nationalCode); put("birthday", info.birthday)
        put("telephone", info.telephone); put("address", info.address); put("postal_code", info.postalCode)
        put("foreign_national_code", info.foreignCode); put("is_foreign_national", info.isForeign)
        val city = info.cityId?.let { cities[it] }
        put("father_name", info.fatherName); put("city_id", info.cityId); put("city", city?.second)
        put("province_id", city?.first); put("province", city?.let { provinces[it.first] })
    }
    putKyc(store, user.mobile)
}
