// Part of the backend stand-in: the withdrawal address book and whitelist (api.exchange.example)
// (the app's services/lite/addressBook): the user's saved addresses a page at a time
// (by coin, safe or normal, standard or shared, and a search), the networks an address may be saved
// on, adding an address (a first call checks the form; the call with the authenticator's code, and
// for a whitelisted address also the code sent to the mobile, saves it), deleting one, moving one on
// or off the whitelist, and the whitelist as a whole on or off. The addresses are the wallet's
// ([Chain.addressBook]), which the withdraw form reads.
package backend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

private fun SavedAddress.json(): JsonObject = buildJsonObject {
    put("id", id.toString()); put("title", title); put("address", address); put("memo", memo)
    put("network", network); put("is_whitelist", if (whitelisted) 1 else 0); put("type", type)
    put("cryptocurrency", buildJsonObject { put("symbol", coin); put("persian_name", coin); put("icon", null as String?) })
}

/** The code sent to the user's mobile before a security change matches; fails on sms_code otherwise. */
private fun Call.checkSmsCode(user: User) {
    val code = field("sms_code")?.takeIf { it.isNotBlank() } ?: liteFail(422, "Enter the code sent to your mobile.", "sms_code")
    if (!store.checkOtp("security:" + user.mobile, code)) liteFail(422, "The code is wrong.", "sms_code")
    store.otps.remove("security:" + user.mobile)
}

fun Backend.addressBookRoutes() {
    val host = "api.exchange.example"

    on("GET", "/api/v3/address-books", host) {
        val user = user
        val coin = query("cryptocurrency_id")
        // Safe addresses (1) are the whitelisted ones, normal (2) the rest; type 1 standard, 2 shared.
        val safe = query("is_whitelist")
        val type = query("type")?.toIntOrNull()
        val search = query("search")?.lowercase()
        val page = query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val items = store.chain.addressBook.filter { a ->
            a.userId == user.id &&
                (coin == null || a.coin.equals(coin, true)) &&
                (safe == null || a.whitelisted == (safe == "1")) &&
                (type == null || a.type == type) &&
                (search == null || search in a.title.lowercase() || search in a.address.lowercase())
        }.sortedByDescending { it.id }
        lite(liteList(items.map { it.json() }, page, perPage = 10))
    }

    // The networks of a coin (every network for a shared address), those whose pattern the
    // entered address matches, and those whose name holds the search.
    on("GET", "/api/v3/address-books/networks", host) {
        user
        val coin = query("cryptocurrency_id")
        val address = query("address")
        val search = query("search")?.takeIf { it.isNotBlank() }?.lowercase()
        val networks = store.chain.networks.filter { n ->
            (coin == null || n.coin.equals(coin, true)) &&
                (address == null || Regex(n.addressRegex).matches(address)) &&
                (search == null || search in n.name.lowercase() || search in n.layer.lowercase())
        }.distinctBy { if (coin == null) it.layer else it.id.toString() }
        lite(buildJsonObject {
            putJsonArray("networks") {
                networks.forEach { n ->
                    add(buildJsonObject {
                        put("name", n.name); put("network", n.layer); put("address_regex", n.addressRegex)
                        put("need_memo", if (n.needMemo) "1" else "0")
                    })
                }
            }
        })
    }

    // Adding: without a code the form is only checked; with the authenticator's code (and for a
    // whitelisted address the mobile's code too) the address is saved.
    on("POST", "/api/v3/address-books", host) {
        val user = user
        val title = field("title")?.takeIf { it.isNotBlank() } ?: liteFail(422, "Enter a title.", "title")
        val type = field("type")?.toIntOrNull() ?: 1
        val coin = field("cryptocurrency_id")
        if (type == 1 && coin == null) liteFail(422, "Choose a coin.", "cryptocurrency_id")
        val layer = field("network") ?: liteFail(422, "Choose a network.", "network")
        val network = store.chain.networks.find { it.layer == layer && (coin == null || it.coin.equals(coin, true)) }
            ?: liteFail(422, "The network is invalid.", "network")
        val address = field("address").orEmpty()
        if (!Regex(network.addressRegex).matches(address)) liteFail(422, "The address is not a ${network.layer} address.", "address")
        if (store.chain.addressBook.any { it.userId == user.id && it.address == address && it.network == layer }) {
            liteFail(422, "This address is already saved.", "address")
        }
        val whitelisted = field("is_whitelist") == "1"
        if (field("google_code") == null && field("sms_code") == null) return@on lite(message = "Confirm with your codes.")
        checkAuthenticatorCode(user, "google_code")
        if (whitelisted) checkSmsCode(user)
        store.chain.addressBook += SavedAddress(
            store.nextId(), user.id, title, coin?.uppercase() ?: network.coin, layer, address,
            field("memo")?.takeIf { it.isNotBlank() }, whitelisted, type,
        )
        lite(message = "The address is saved.")
    }

    on("DELETE", "/api/v3/address-books", host) {
        val user = user
        val saved = store.chain.addressBook.find { it.id.toString() == field("address_book_id") && it.userId == user.id }
            ?: liteFail(404, "No such address.", "address_book_id")
        checkAuthenticatorCode(user, "google_code")
        store.chain.addressBook.remove(saved)
        lite(message = "The address is deleted.")
    }

    // One address on the whitelist (both codes) or off it (the authenticator's code).
    on("POST", "/api/v3/address-books/toggle-whitelist", host) {
        val user = user
        val saved = store.chain.addressBook.find { it.id.toString() == field("address_book_id") && it.userId == user.id }
            ?: liteFail(404, "No such address.", "address_book_id")
        val on = field("is_whitelist") == "1"
        checkAuthenticatorCode(user, "google_code")
        if (on) checkSmsCode(user)
        saved.whitelisted = on
        lite(message = if (on) "The address is on the whitelist." else "The address is off the whitelist.")
    }

    // The whitelist on (the authenticator's code) or off (both codes).
    on("POST", "/api/v3/settings/toggle-whitelist-status", host) {
        val user = user
        val on = field("status") == "1"
        checkAuthenticatorCode(user, "google_code")
        if (!on) checkSmsCode(user)
        store.security(user).whitelist = on
        lite(message = if (on) "Safe withdrawal is on." else "Safe withdrawal is off.")
    }
}
