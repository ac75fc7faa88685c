/*
 * Decodes a club slider entry with kotlinx.serialization and maps it to the ClubSlider domain
 * entity.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.ClubSlider
import kotlinx.serialization.Serializable

@Serializable
data class ClubSliderJson(
    val image: String?,
    val link: String?,
    val title: String?
) : BaseJson<ClubSlider> {
    /**
     * Passes image, link and title through unchanged, nulls included.
     */
    override fun toDomainModel(): ClubSlider {
        return ClubSlider(
            image = image,
            link = link,
            title = title
        )
    }
}
