/*
 * Request payload carrying the cryptocurrency symbol, network, value, address or address book id,
 * memo, password and two-factor fields, serialized with kotlinx.serialization and snake_case keys
 * from @SerialName.
 */
package com.cytario.core.domain.model.wallet.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class WithdrawC(
    @SerialName("cryptocurrency_symbol") val cryptocurrencySymbol: String? = null,
    @SerialName("address_book_id") val addressBookId: String? = null,
    @SerialName("network_id") val networkId: String? = null,
    val value: String? = null,
    val address: String? = null,
    val memo: String? = null,
    @SerialName("no_memo") val noMemo: String? = null,
    @SerialName("device_type") val deviceType: String? = null,
    val password: String? = null,
    @SerialName("two_fa_verification_method") val twoFaVerificationMethod: String? = null,
    @SerialName("two_fa_verification_code") val twoFaVerificationCode: String? = null,
    @Transient val symbol: String? = null,
    @Transient val networkLayer: String? = null,
    @Transient val balance: String? = null
)
