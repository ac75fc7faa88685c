/*
 * Wraps one nullable rules string, serializable through kotlinx.serialization as a
 * BaseDomainModel.
 */
package com.cytario.services.lite.content.domain.entity.terms

import com.cytario.core.domain.new_base.entity.BaseDomainModel

import kotlinx.serialization.Serializable

@Serializable
data class RulesUrl(
    val rules: String?
) : BaseDomainModel
