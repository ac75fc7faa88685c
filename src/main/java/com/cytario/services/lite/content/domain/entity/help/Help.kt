/*
 * Holds one help item for kotlinx.serialization, mapped from the icon, link and title keys, where
 * each field is nullable so any value may be null.
 */
package com.cytario.services.lite.content.domain.entity.help

import com.cytario.core.domain.new_base.entity.BaseDomainModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Help(
    @SerialName("icon")
    val icon: String?,
    @SerialName("link")
    val link: String?,
    @SerialName("title")
    val title: String?
) : BaseDomainModel
