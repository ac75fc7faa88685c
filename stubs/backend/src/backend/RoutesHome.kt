// Part of the backend stand-in: what the home dashboard reads
// besides the home page data and the unread count (RoutesMarkets): the banner slider (app:
// com.cytario.services.lite.content), the most traded and most changed coins (lite otc), and the
// club's information, missions and birthday modal (app: com.cytario.services.club). Coins are
// ranked from the stand-in's own trades (spot fills and lite orders) at Store.trading's prices;
// club scores come from the missions the user has done; the birthday gift is offered on the day
// of the birthday the user's base info gives (a solar hijri date, as the app sends it), its modal
// once a year. State is kept in memory per backend.
package backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** One banner of the home slider (SliderItemJson: title, link, image). */
class Slide(val title: String, val link: String?, val image: String)

/** The home part's state: the slider's banners, the first price each coin was read at, the club members. */
class HomeState {
    val slides = mutableListOf<Slide>()
    /** A coin's price in USDT when the stand-in first showed it: its 24-hour change is measured from it. */
    val openings = ConcurrentHashMap<String, BigDecimal>()
    /** Users who have seen the birthday modal, with the (solar hijri) year they saw it in. */
    val birthdayModalSeen = ConcurrentHashMap<Long, Int>()
}

private val homeStates = ConcurrentHashMap<Store, HomeState>()

val Store.home: HomeState get() = homeStates.getOrPut(this) { HomeState() }

/** The club's missions: id, title, score, and whether [user] has done it by the stand-in's records. */
internal class ClubMissionRule(val id: String, val title: String, val score: Int, val done: (Store, User) -> Boolean)

internal val clubMissions = listOf(
    ClubMissionRule("1", "Sign up", 100) { _, _ -> true },
    ClubMissionRule("2", "First trade", 200) { store, user ->
        store.trading.trades.any { it.order.userId == user.id } || store.otc.orders.any { it.userId == user.id }
    },
)

/** Scores the club gives a member on their birthday. */
internal const val BIRTHDAY_SCORE = 500

/** [date] in the solar hijri calendar: year, month, day. */
fun solarHijri(date: java.time.LocalDate): Triple<Int, Int, Int> {
    val gy = date.year; val gm = date.monthValue
    val monthStarts = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)
    val gy2 = if (gm > 2) gy + 1 else gy
    var days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + date.dayOfMonth + monthStarts[gm - 1]
    var jy = -1595 + 33 * (days / 12053)
    days %= 12053
    jy += 4 * (days / 1461)
    days %= 1461
    if (days > 365) { jy += (days - 1) / 365; days = (days - 1) % 365 }
    val jm = if (days < 186) 1 + days / 31 else 7 + (days - 186) / 30
    val jd = 1 + if (days < 186) days % 31 else (days - 186) % 30
    return Triple(jy, jm, jd)
}

/** Whether [today] (solar hijri) is the month and day of the birthday in [user]'s base info (yyyy/mm/dd). */
internal fun Store.isBirthday(user: User, today: Triple<Int, Int, Int>): Boolean {
    val birthday = synchronized(account) { account.baseInfo[user.mobile] }?.birthday ?: return false
    val parts = birthday.split('/', '-').mapNotNull { it.trim().toIntOrNull() }
    return parts.size == 3 && parts[1] == today.second && parts[2] == today.third
}

/** Points a chance in the season lottery costs. */
internal const val POINTS_PER_CHANCE = 100

internal fun Store.clubScore(user: User): Int = clubMissions.filter { it.done(this, user) }.sumOf { it.score }

/** The coins the home lists show: every coin priced in USDT, and USDT itself. */
internal fun Store.homeCoins(): List<String> =
    (trading.prices.keys.map { it.substringBefore('-') } + "USDT").filter { trading.price(it, "USDT") != null }.distinct()

/** What was traded of [coin], valued in USDT: spot fills and lite orders. */
internal fun Store.tradedVolume(coin: String): BigDecimal {
    val usdt = trading.price(coin, "USDT") ?: BigDecimal.ZERO
    val spot = trading.trades.filter { it.order.base == coin }.sumOf { it.order.amount }
    val lite = otc.orders.filter { it.base == coin }.sumOf { it.baseAmount }
    return (spot + lite) * usdt
}

/** The change of [coin]'s USDT price since the stand-in first showed it, in percent. */
internal fun Store.dailyChange(coin: String): BigDecimal {
    val now = trading.price(coin, "USDT") ?: return BigDecimal.ZERO
    val opening = home.openings.getOrPut(coin) { now }
    if (opening.signum() == 0) return BigDecimal.ZERO
    return (now - opening).multiply(BigDecimal(100)).divide(opening, 2, RoundingMode.HALF_UP)
}

/** SimpleCoinPricingJson of [coin]: its price in Toman and in USDT, its change, whether [user] marked it. */
private fun Store.coinPricing(coin: String): JsonObject = buildJsonObject {
    put("symbol", coin)
    put("fa_name", coin)
    put("icon", "https://cdn.example/coins/$coin.png")
    put("each_price", trading.price(coin, "IRT")?.setScale(0, RoundingMode.HALF_UP)?.toPlainString())
    put("each_price_usdt", trading.price(coin, "USDT")?.stripTrailingZeros()?.toPlainString())
    put("daily_changes", dailyChange(coin).toPlainString())
    put("is_favorite", 0)
}

fun Backend.homeRoutes() {
    val exchange = "api.exchange.example"
    val club = "club.example"

    on("GET", "/api/v3/slider-items", exchange) {
        val slides = store.home.slides.map {
            buildJsonObject { put("title", it.title); put("link", it.link); put("image", it.image) }
        }
        lite(liteList(slides, 1, perPage = maxOf(1, slides.size)))
    }

    on("GET", "/api/v1/coins/most-volume-and-changes", "otc-api.exchange.example") {
        val volumeCount = field("most_volume_count")?.toIntOrNull() ?: 10
        val changeCount = field("most_change_count")?.toIntOrNull() ?: 10
        val coins = store.homeCoins()
        service(buildJsonObject {
            put("message", "")
            put("most_volume", JsonArray(coins.sortedByDescending { store.tradedVolume(it) }.take(volumeCount).map { store.coinPricing(it) }))
            put("most_change", JsonArray(coins.sortedByDescending { store.dailyChange(it).abs() }.take(changeCount).map { store.coinPricing(it) }))
        })
    }

    on("GET", "/api/information", club) {
        val score = store.clubScore(user)
        service(buildJsonObject {
            put("message", "")
            put("user_score", score.toString())
            put("user_chance", (score / POINTS_PER_CHANCE).toString())
            put("user_lottery_code", "L${user.id}")
                    // On the user's birthday the gift is offered; its modal shows until seen this year.
            val today = solarHijri(java.time.LocalDate.now())
            if (store.isBirthday(user, today)) {
                put("birthday_mission", buildJsonObject { put("score", BIRTHDAY_SCORE.toString()); put("user_fname", user.firstName) })
                put("birthday_modal_status", if (store.home.birthdayModalSeen[user.id] == today.first) "1" else "0")
            } else {
                put("birthday_mission", JsonNull)
                put("birthday_modal_status", "1")
            }
            put("margin_bonus_verification_banner", JsonNull)
        })
    }

    on("GET", "/api/missions", club) {
        val score = store.clubScore(user)
        service(buildJsonObject {
            put("message", "")
            put("invite_code", user.referralCode)
            put("missions", buildJsonArray {
                clubMissions.forEach { mission ->
                    val done = mission.done(store, user)
                    add(buildJsonObject {
                        put("id", mission.id)
                        put("title", mission.title)
                        put("description", mission.title)
                        put("score", mission.score.toString())
                        put("done", done)
                        put("status", if (done) "2" else "1")
                        put("type", "1")
                    })
                }
            })
            put("special_missions", JsonArray(emptyList()))
            put("user_chance", (score / POINTS_PER_CHANCE).toString())
            put("not_received_scores", store.notReceivedScores(user).toString())
            put("user_score", score.toString())
        })
    }

    on("POST", "/api/seen-birthday-modal", club) {
        store.home.birthdayModalSeen[user.id] = solarHijri(java.time.LocalDate.now()).first
        service()
    }
}
