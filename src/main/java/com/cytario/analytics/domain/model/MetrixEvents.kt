/*
 * Defines the closed set of analytics events. Each subtype fixes a coded event name and builds a
 * string-to-string parameter map once, at construction, from its own fields. The base class keeps
 * both as read-only properties and implements Bit24Event, so callers can read eventName and
 * parameters without knowing the subtype. Objects send an empty map, and several constructors are
 * internal to the module.
 */
package com.cytario.analytics.domain.model

sealed class MetrixEvents(
    val eventName: String,
    val parameters: Map<String, String> = emptyMap()
) : Bit24Event {

    companion object

    data object Register : MetrixEvents("vgwon")

    /**
     * The two-factor value is sent exactly as given under the key twoFa, with no check on its
     * contents.
     */
    data class Login(
        val twoFa: String
    ) : MetrixEvents("ycjjm", mapOf(
        "twoFa" to twoFa
    )) {
    }

    data object AppOpen : MetrixEvents("rutfq")

    /**
     * With no argument, the default makes Authentication() send type=normal.
     */
    data class Authentication(
        val type: String = "normal"
    ) : MetrixEvents(eventName = "swadi", parameters = mapOf(
        "type" to type
    ))

    // The amount is always sent empty; only symbol and network are supplied by callers.
    data class Deposit private constructor(
        val symbol: String,
        val amount: String,
        val network: String
    ) : MetrixEvents("bdxzo", mapOf(
        "symbol" to symbol,
        "amount" to "",
        "network" to network
    )) {
        /**
         * This is the only public way to build a Deposit. It fills amount with an empty string, so
         * the amount property reads empty, matching the value that is sent.
         */
        constructor(symbol: String, network: String) : this(symbol, "", network)
    }

    data class Withdraw(
        val symbol: String,
        val amount: String,
        val twoFa: String
    ) : MetrixEvents("jnwtc", mapOf(
        "symbol" to symbol,
        "amount" to amount,
        "twoFa" to twoFa
    ))

    data object CopyReferralCode : MetrixEvents("vdnvx")

    data object CopyReferralLink : MetrixEvents("tphov")

    data object ShareReferralLink : MetrixEvents("fcwqv")

    /**
     * The caller's map becomes parameters unchanged, so an empty map sends no parameters;
     * SelectCoin and ViewSearchResult work the same way.
     */
    data class FilterCoin internal constructor(
        private val queries: Map<String, String>
    ) : MetrixEvents(eventName = "pyjmq", parameters = queries)

    data class ViewCoin(
        val symbol: String
    ) : MetrixEvents(eventName = "gqsoc", parameters = mapOf(
        "symbol" to symbol
    ))

    data class SelectCoin internal constructor(
        private val queries: Map<String, String>
    ) : MetrixEvents(eventName = "aqdob", parameters = queries)

    data class ViewSearchResult internal constructor(
        private val queries: Map<String, String>
    ) : MetrixEvents(eventName = "ihkf", parameters = queries)

    /**
     * Buy and Sell build the same four keys and differ only in event name. Their properties are
     * private, so values are readable only through parameters.
     */
    data class Buy internal constructor(
        private val symbol: String,
        private val from: String,
        private val to: String,
        private val amount: String
    ) : MetrixEvents(eventName = "mepzw", parameters = mapOf(
        "symbol" to symbol,
        "from" to from,
        "to" to to,
        "amount" to amount
    ))

    data class Sell internal constructor(
        private val symbol: String,
        private val from: String,
        private val to: String,
        private val amount: String
    ) : MetrixEvents(eventName = "whdqh", parameters = mapOf(
        "symbol" to symbol,
        "from" to from,
        "to" to to,
        "amount" to amount
    ))

    /**
     * mapOf keeps one entry per key, so the repeated pair leaves a single symbol entry; the link,
     * slug and symbol maps below behave the same way.
     */
    data class AddToWishList(
        val symbol: String
    ) : MetrixEvents("rodwr", mapOf(
        "symbol" to symbol,
        "symbol" to symbol
    ))

    data class MainBannerClick(
        val link: String
    ) : MetrixEvents("wtxpy", mapOf(
        "link" to link,
        "link" to link
    ))

    data class CoinCategoryClick(
        val slug: String
    ) : MetrixEvents("zpliw", mapOf(
        "slug" to slug,
        "slug" to slug
    ))

    data class TrendCoinsClick(
        val symbol: String
    ) : MetrixEvents("dfayt", mapOf(
        "symbol" to symbol,
        "symbol" to symbol
    ))

    /**
     * Unlike Buy and Sell, this sends no symbol key, only from, to and amount.
     */
    data class ConvertToIrt internal constructor(
        private val from: String,
        private val to: String,
        private val amount: String
    ) : MetrixEvents(eventName = "hnitt", parameters = mapOf(
        "from" to from,
        "to" to to,
        "amount" to amount
    ))
}
