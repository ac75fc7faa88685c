/*
 * Holds one slider entry's title, link and image, each nullable, as a serializable
 * BaseDomainModel.
 */
package com.cytario.services.lite.content.domain.entity.slider

import com.cytario.core.domain.new_base.entity.BaseDomainModel

import kotlinx.serialization.Serializable

@Serializable
data class SliderItem(
    val title: String?,
    val link: String?,
    val image: String?
) : BaseDomainModel
