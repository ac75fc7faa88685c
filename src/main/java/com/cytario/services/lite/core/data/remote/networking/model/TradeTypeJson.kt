/*
 * Decodes one trade type from snake_case JSON keys; every field is nullable with a null default,
 * so absent keys decode as null.
 */
package com.cytario.services.lite.core.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.core.domain.entity.TradeType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TradeTypeJson(
    val title: String? = null,
    @SerialName("en_title") val enTitle: String? = null,
    val code: String? = null,
    val type: String? = null,
    val description: String? = null,
    val link: String? = null,
    val video: String? = null,
    @SerialName("cover_image") val coverImage: String? = null,
    @SerialName("btn_image_url") val btnImageUrl: String? = null,
    @SerialName("tutorial_url") val tutorialUrl: String? = null,
    @SerialName("is_maintenance") val isMaintenance: Boolean? = null,
) : BaseJson<TradeType> {
    /**
     * Fields pass to TradeType by position, and most of them are Strings, so reordering either
     * constructor still compiles but silently swaps values.
     */
    override fun toDomainModel(): BaseDomainModel = TradeType(
        title, enTitle, code, type, description, link, video, coverImage, btnImageUrl, tutorialUrl, isMaintenance
    )
}
