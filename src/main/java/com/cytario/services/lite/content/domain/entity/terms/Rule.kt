/*
 * Holds a terms rule's nullable title and content, serializable as a BaseDomainModel.
 */
package com.cytario.services.lite.content.domain.entity.terms

import com.cytario.core.domain.new_base.entity.BaseDomainModel

import kotlinx.serialization.Serializable

@Serializable
data class Rule(
    val content: String?,
    val title: String?
) : BaseDomainModel
