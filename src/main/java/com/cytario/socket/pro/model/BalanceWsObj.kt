/*
 * Wraps a single BalanceWS under the JSON key "coin". Equality and hashing defer to that balance,
 * and a null coin hashes to 0.
 */
package com.cytario.socket.pro.model

import kotlinx.serialization.Serializable

@Serializable
class BalanceWsObj(val coin: BalanceWS?) {
    override fun toString(): String {
        return "BalanceWsObj(coin=$coin)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BalanceWsObj) return false

        if (coin != other.coin) return false

        return true
    }

    override fun hashCode(): Int {
        return coin?.hashCode() ?: 0
    }
}
