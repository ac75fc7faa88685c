/*
 * Serializable, Compose-stable record pairing an integer id with a price and APR, both kept as
 * strings.
 */
package com.cytario.services.dual_investment.domain.entity

import androidx.compose.runtime.Stable
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
@Stable
data class Apr(
    val id: Int,
    val price: String,
    val apr: String
) : BaseDomainModel
