/*
 * Holds one FAQ entry for kotlinx.serialization, mapped from the content, order and title keys,
 * where each field is nullable so any value may be null.
 */
package com.cytario.services.lite.content.domain.entity.faq

import com.cytario.core.domain.new_base.entity.BaseDomainModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Faq(
    @SerialName("content")
    val content: String?,
    @SerialName("order")
    val order: Int?,
    @SerialName("title")
    val title: String?
) : BaseDomainModel
