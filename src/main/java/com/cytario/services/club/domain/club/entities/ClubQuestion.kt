/*
 * Serializable club question with nullable content and title; order is held as text, not a number.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class ClubQuestion(
    val content: String?,
    val order: String?,
    val title: String?
) : BaseDomainModel
