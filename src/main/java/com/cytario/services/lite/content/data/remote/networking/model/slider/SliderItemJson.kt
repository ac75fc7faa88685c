/*
 * Holds one serialized slider item and maps it to the domain SliderItem entity through the shared
 * BaseJson conversion.
 */
package com.cytario.services.lite.content.data.remote.networking.model.slider

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.content.domain.entity.slider.SliderItem
import kotlinx.serialization.Serializable

@Serializable
data class SliderItemJson(
    val title: String?,
    val link: String?,
    val image: String?,
) : BaseJson<SliderItem> {

    /**
     * Copies title, link and image by name without defaults, so any null decoded from the payload
     * reaches SliderItem unchanged.
     */
    override fun toDomainModel() = SliderItem(
        title = title,
        link = link,
        image = image,
    )
}
