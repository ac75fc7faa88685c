// Part of the backend stand-in: gift cards (app:
// com.cytario.services.club giftcard calls on club.example). A user creates a card of a coin and
// amount within that coin's limits (the amount leaves their wallet), confirmed with their
// authenticator's code, with a design, a note, a receiver and an optional send time; the card gets
// a code and a password. Whoever redeems the code with its password receives the amount; the creator
// may cancel a card nobody has received yet and gets the amount back. Promotional gift codes (no
// password) may be issued to a user and redeemed the same way. Kept in memory per backend.
package backend

import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

const val CLUB_HOST = "club.example"

/** A coin a card may be made of, with the least and most one card may hold. */
class GiftCoin(val coin: WalletCoin, val min: BigDecimal, val max: BigDecimal)

class GiftCardRecord(
    val id: String,
    val code: String,
    val password: String,
    val ownerId: Long,
    val symbol: String,
    val amount: BigDecimal,
    val designId: String,
    val note: String,
    val receiverName: String,
    val receiverMedium: String,
    val createdAt: Long,
    val sendAt: Long?,
) {
    @Volatile var receiverId: Long? = null
    @Volatile var usedAt: Long? = null
    @Volatile var cancelled = false
}

/** A promotional gift code: no password, [codeType] says what it gives ("trade", "dual_investment"...). */
class GiftCodeRecord(
    val code: String,
    val title: String,
    val description: String,
    val symbol: String,
    val amount: BigDecimal,
    val codeType: String,
    val expiresAt: Long,
    val userId: Long,
) {
    @Volatile var usedAt: Long? = null
}

class GiftCardsState(store: Store) {
    val coins = store.wallet.coins.filter { !it.fiat }.map {
        when (it.symbol) {
            "BTC" -> GiftCoin(it, BigDecimal("0.00001"), BigDecimal("0.1"))
            "ETH" -> GiftCoin(it, BigDecimal("0.001"), BigDecimal("2"))
            else -> GiftCoin(it, BigDecimal("1"), BigDecimal("1000"))
        }
    }
    val designs = listOf("1" to "Birthday", "2" to "Congratulations", "3" to "Thank you")
    val cards = CopyOnWriteArrayList<GiftCardRecord>()
    val codes = CopyOnWriteArrayList<GiftCodeRecord>()
}

private val giftCardStates = ConcurrentHashMap<Store, GiftCardsState>()

val Store.giftCards: GiftCardsState get() = giftCardStates.getOrPut(this) { GiftCardsState(this) }

/** Issues a promotional gift code of [amount] [symbol] to [user]. */
fun Store.issueGiftCode(user: User, code: String, title: String, symbol: String, amount: BigDecimal, codeType: String = "trade"): GiftCodeRecord =
    GiftCodeRecord(code, title, "$amount $symbol", symbol, amount, codeType, now() + 30 * 86_400L, user.id)
        .also { giftCards.codes += it }

private fun now(): Long = System.currentTimeMillis() / 1000

private fun GiftCardsState.coinJson(store: Store, user: User?, c: GiftCoin): JsonObject = buildJsonObject {
    put("fa_name", c.coin.faName)
    put("icon", null as String?)
    put("id", c.coin.symbol)
    put("max_gift_amount", c.max.toPlainString())
    put("min_gift_amount", c.min.toPlainString())
    put("default_gift_card_design", designJson(designs.first()))
    put("gift_card_designs", JsonArray(designs.map { designJson(it) }))
    put("name", c.coin.name)
    put("price_in_irt", store.wallet.inIrt(c.coin.symbol, BigDecimal.ONE).stripTrailingZeros().toPlainString())
    put("symbol", c.coin.symbol)
    put("user_balance", (user?.let { store.wallet.available(it.id, c.coin.symbol) } ?: BigDecimal.ZERO).stripTrailingZeros().toPlainString())
}

private fun designJson(design: Pair<String, String>): JsonObject = buildJsonObject {
    put("id", design.first)
    put("image_src", "https://club.example/designs/${design.first}.png")
    put("title", design.second)
}

/** PaginationJson with its numbers as text, as the gift models read them. */
private fun textPage(items: List<JsonElement>, page: Int, perPage: Int): JsonObject = buildJsonObject {
    page(items, page, perPage).forEach { (key, value) -> if (value is JsonPrimitive) put(key, value.content) else put(key, value) }
}

private fun GiftCardRecord.status(): Pair<String, String> = when {
    cancelled -> "cancelled" to "Cancelled"
    receiverId != null -> "received" to "Received"
    sendAt != null && sendAt > now() -> "scheduled" to "Scheduled"
    else -> "sent" to "Sent"
}

private fun GiftCardRecord.details(): JsonObject = buildJsonObject {
    put("code", code)
    put("note", note)
    put("image", null as String?)
    put("image_src", "https://club.example/designs/$designId.png")
    put("password", password)
    put("receiver_name", receiverName)
    put("receiver_contact", receiverMedium)
    put("title", "$amount $symbol")
}

fun Backend.giftCardRoutes() {
    // CreateGiftCardOptionsJson: the coins a card may be made of, with the user's balance of each.
    on("GET", "/api/gift-cards", CLUB_HOST) {
        val state = store.giftCards
        val user = user
        service(buildJsonObject {
            put("message", "")
            put("cryptocurrencies", JsonArray(state.coins.map { state.coinJson(store, user, it) }))
        })
    }

    // AmountValidationJson: whether an amount of a coin lies within one card's limits.
    on("GET", "/api/gift-cards/amount-check", CLUB_HOST) {
        val coin = store.giftCards.coins.firstOrNull { it.coin.symbol == query("symbol") }
        val amount = query("amount")?.toBigDecimalOrNull()
        service(buildJsonObject { put("is_valid", coin != null && amount != null && amount >= coin.min && amount <= coin.max) })
    }

    // CreateGiftCardRequest: amount, symbol, note, google_2fa, gift_card_design_id, receiver_name,
    // receiver_medium, send_at (epoch seconds; absent: now).
    on("POST", "/api/gift-cards", CLUB_HOST) {
        val state = store.giftCards
        val user = user
        val coin = state.coins.firstOrNull { it.coin.symbol == require("symbol") } ?: fail(422, "This coin cannot be gifted.", "symbol")
        val amount = require("amount").toBigDecimalOrNull()?.takeIf { it.signum() > 0 }?.stripTrailingZeros()?.let { if (it.scale() < 0) it.setScale(0) else it }
            ?: fail(422, "The amount is invalid.", "amount")
        if (amount < coin.min) fail(422, "The amount must be at least ${coin.min.toPlainString()} ${coin.coin.symbol}.", "amount")
        if (amount > coin.max) fail(422, "The amount may be at most ${coin.max.toPlainString()} ${coin.coin.symbol}.", "amount")
        // The user's authenticator code, as the other 2FA endpoints check it (TwoFaChecks.kt), in the club's envelope.
        val security = store.security(user)
        if (security.googleSecret?.takeIf { security.google }?.let { totpMatches(it, require("google_2fa")) } != true) fail(422, "The two-factor code is invalid.", "google_2fa")
        val design = field("gift_card_design_id")?.takeIf { id -> state.designs.any { it.first == id } } ?: state.designs.first().first
        val sendAt = field("send_at")?.toLongOrNull()?.takeIf { it > now() }
        store.wallet.debit(user.id, coin.coin.symbol, amount)
        val id = store.nextId()
        val card = GiftCardRecord(
            id = id.toString(),
            code = "GC$id${user.id}",
            password = (100000 + (Math.random() * 900000).toInt()).toString(),
            ownerId = user.id,
            symbol = coin.coin.symbol,
            amount = amount,
            designId = design,
            note = field("note").orEmpty(),
            receiverName = field("receiver_name").orEmpty(),
            receiverMedium = field("receiver_medium").orEmpty(),
            createdAt = now(),
            sendAt = sendAt,
        )
        state.cards += card
        service(buildJsonObject {
            put("message", "Gift card created")
            put("gift_card", buildJsonObject {
                put("code", card.code)
                put("image_src", "https://club.example/designs/$design.png")
                put("generated_image_src", "https://club.example/cards/${card.code}.png")
                put("note", card.note)
                put("send_at", sendAt)
                put("is_sent_immediately", sendAt == null)
            })
        })
    }

    // GivenGiftHistoryResponseJson: the cards the user made, newest first.
    on("GET", "/api/gifts/given-history", CLUB_HOST) {
        val state = store.giftCards
        val user = user
        val items = state.cards.filter { it.ownerId == user.id }.reversed().map { card ->
            val coin = state.coins.first { it.coin.symbol == card.symbol }
            buildJsonObject {
                put("id", card.id)
                put("amount", card.amount.toPlainString())
                put("received_status", card.status().first)
                put("gift_card_status_title", card.status().second)
                put("cryptocurrency", state.coinJson(store, null, coin))
                put("created_at", card.createdAt)
                put("is_cancellable", !card.cancelled && card.receiverId == null)
                put("details", card.details())
            }
        }
        service(buildJsonObject {
            put("message", "")
            put("gift_cards", textPage(items, query("page")?.toIntOrNull() ?: 1, query("per_page")?.toIntOrNull() ?: 10))
        })
    }

    // ReceivedGiftHistoryResponseJson: the cards and codes the user redeemed, newest first.
    on("GET", "/api/gifts/received-history", CLUB_HOST) {
        val state = store.giftCards
        val user = user
        val cards = state.cards.filter { it.receiverId == user.id }.map { card ->
            card.usedAt!! to buildJsonObject {
                put("id", card.id)
                put("code_type", "gift_card")
                put("code_type_title", "Gift card")
                put("title", card.receiverName.ifEmpty { "Gift card" })
                put("amount", card.amount.toPlainString())
                put("cryptocurrency", state.coinJson(store, null, state.coins.first { it.coin.symbol == card.symbol }))
                put("used_at", card.usedAt)
                put("details", card.details())
            }
        }
        val codes = state.codes.filter { it.userId == user.id && it.usedAt != null }.map { code ->
            code.usedAt!! to buildJsonObject {
                put("id", code.code)
                put("code_type", "gift_code")
                put("code_type_title", "Gift code")
                put("title", code.title)
                put("amount", code.amount.toPlainString())
                put("cryptocurrency", state.coins.firstOrNull { it.coin.symbol == code.symbol }?.let { state.coinJson(store, null, it) } ?: JsonNull)
                put("used_at", code.usedAt)
                put("details", buildJsonObject { put("code", code.code); put("title", code.title) })
            }
        }
        val items = (cards + codes).sortedByDescending { it.first }.map { it.second }
        service(buildJsonObject {
            put("message", "")
            put("gift_histories", textPage(items, query("page")?.toIntOrNull() ?: 1, query("per_page")?.toIntOrNull() ?: 10))
        })
    }

    // ReceiveGiftRequest {code, password}: a card needs its password ("password_needed" without
    // one, "password" when wrong); a card or code is received once; the amount goes to the user.
    on("POST", "/api/gifts/receive", CLUB_HOST) {
        val state = store.giftCards
        val user = user
        val code = require("code").trim()
        val password = field("password")
        val card = state.cards.firstOrNull { it.code.equals(code, ignoreCase = true) }
        val gift = when {
            card != null -> synchronized(card) {
                if (card.cancelled || (card.sendAt != null && card.sendAt > now())) fail(422, "This gift code is not valid.", "code")
                if (card.receiverId != null) fail(422, "This gift card has already been received.", "code")
                if (password.isNullOrBlank()) fail(422, "This gift card needs its password.", "password_needed")
                if (password != card.password) fail(422, "The gift card password is wrong.", "password")
                card.receiverId = user.id
                card.usedAt = now()
                store.wallet.credit(user.id, card.symbol, card.amount)
                Triple(card.amount, card.symbol, "gift_card")
            }

            else -> {
                val promo = state.codes.firstOrNull { it.code.equals(code, ignoreCase = true) && it.userId == user.id }
                    ?: fail(422, "This gift code is not valid.", "code")
                synchronized(promo) {
                    if (promo.usedAt != null) fail(422, "This gift code has already been used.", "code")
                    if (promo.expiresAt < now()) fail(422, "This gift code has expired.", "code")
                    promo.usedAt = now()
                    store.wallet.credit(user.id, promo.symbol, promo.amount)
                    Triple(promo.amount, promo.symbol, "gift_code")
                }
            }
        }
        service(buildJsonObject {
            put("message", "Gift received")
            put("gift", buildJsonObject {
                put("amount", gift.first.toPlainString())
                put("code_type", "trade")
                put("code_type_title", "${gift.first.toPlainString()} ${gift.second}")
                put("gift_type", gift.third)
                put("gift_type_title", if (gift.third == "gift_card") "Gift card" else "Gift code")
                put("image_src", null as String?)
                put("symbol", gift.second)
            })
        })
    }

    // The creator cancels a card nobody has received: the amount goes back to their wallet.
    on("POST", "/api/gift-cards/cancel/{id}", CLUB_HOST) {
        val user = user
        val card = store.giftCards.cards.firstOrNull { it.id == params["id"] && it.ownerId == user.id }
            ?: fail(404, "Gift card not found.")
        synchronized(card) {
            if (card.cancelled) fail(422, "This gift card is already cancelled.")
            if (card.receiverId != null) fail(422, "A received gift card cannot be cancelled.")
            card.cancelled = true
            store.wallet.credit(user.id, card.symbol, card.amount)
        }
        service(buildJsonObject { put("message", "Gift card cancelled") })
    }

    // GiftCodesListResponseJson: the promotional codes issued to the user.
    on("GET", "/api/gift-codes", CLUB_HOST) {
        val user = user
        val items = store.giftCards.codes.filter { it.userId == user.id }.map {
            buildJsonObject {
                put("code", it.code)
                put("description", it.description)
                put("expired_at", it.expiresAt)
                put("is_expired", it.expiresAt < now() || it.usedAt != null)
                put("title", it.title)
            }
        }
        service(buildJsonObject {
            put("message", "")
            put("gift_codes", textPage(items, query("page")?.toIntOrNull() ?: 1, query("per_page")?.toIntOrNull() ?: 10))
        })
    }
}
