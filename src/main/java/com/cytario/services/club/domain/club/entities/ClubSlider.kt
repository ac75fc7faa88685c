/*
 * Serializable club slider item with nullable image, link and title strings.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class ClubSlider(
    val image: String?,
    val link: String?,
    val title: String?
) : BaseDomainModel
