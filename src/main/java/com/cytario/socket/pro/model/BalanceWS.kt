/*
 * Holds one coin balance from the socket, decoded by kotlinx.serialization, with snake_case JSON
 * keys mapped onto camelCase properties. Every property is nullable and the amounts stay as
 * strings. The hand-written equals, hashCode and toString cover all ten properties in declaration
 * order, so the class behaves like a data class.
 */
package com.cytario.socket.pro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class BalanceWS(
    @SerialName("coin_type")
    val coinType: Int?,
    @SerialName("fa_name")
    val faName: String?,
    val id: String?,
    @SerialName("is_active")
    val isActive: String?,
    val logo: String?,
    val name: String?,
    val symbol: String?,
    @SerialName("t_available_balance")
    val tAvailableBalance: String?,
    @SerialName("t_balance")
    val tBalance: String?,
    @SerialName("t_in_orders")
    val tInOrders: String?,
) {
    override fun toString(): String {
        return "BalanceWS(coinType=$coinType, faName=$faName, id=$id, isActive=$isActive, logo=$logo, name=$name, symbol=$symbol, tAvailableBalance=$tAvailableBalance, tBalance=$tBalance, tInOrders=$tInOrders)"
    }

    /**
     * Amounts compare as text, so "1.0" and "1.00" count as different balances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BalanceWS) return false

        if (coinType != other.coinType) return false
        if (faName != other.faName) return false
        if (id != other.id) return false
        if (isActive != other.isActive) return false
        if (logo != other.logo) return false
        if (name != other.name) return false
        if (symbol != other.symbol) return false
        if (tAvailableBalance != other.tAvailableBalance) return false
        if (tBalance != other.tBalance) return false
        if (tInOrders != other.tInOrders) return false

        return true
    }

    override fun hashCode(): Int {
        // A null property adds 0, and each step multiplies by 31 before adding, so an instance
        // with every field null hashes to 0. Equal instances always get equal hashes because this
        // method and equals use the same ten fields.
        var result = coinType?.hashCode() ?: 0
        result = 31 * result + (faName?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (isActive?.hashCode() ?: 0)
        result = 31 * result + (logo?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (symbol?.hashCode() ?: 0)
        result = 31 * result + (tAvailableBalance?.hashCode() ?: 0)
        result = 31 * result + (tBalance?.hashCode() ?: 0)
        result = 31 * result + (tInOrders?.hashCode() ?: 0)
        return result
    }
}
