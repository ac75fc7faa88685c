/*
 * Pairs an integer index with a name, and @Serializable lets kotlinx.serialization encode and
 * decode it.
 */
package com.cytario.services.pro.assets.domain.entity.investment

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class ReasonType(
    val index: Int,
    val name: String
) : BaseDomainModel
