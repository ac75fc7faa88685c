/*
 * Holds one FAQ entry (a numeric id, a title and a description), each nullable and serializable
 * with kotlinx.serialization.
 */
package com.cytario.services.lite.core.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class Faq(
    val id: Int?,
    val title: String?,
    val description: String?,
) : BaseDomainModel
