/*
 * Holds one network entry read from JSON, with the address_regex and need_memo keys mapped to
 * camelCase properties.
 */
package com.cytario.services.lite.addressBook.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All four fields are nullable Strings, so need_memo arrives as text, not as a Boolean.
 */
@Serializable
data class AddressBookNetwork(
    @SerialName("address_regex")
    val addressRegex: String?,
    val name: String?,
    @SerialName("need_memo")
    val needMemo: String?,
    val network: String?
) : BaseDomainModel
