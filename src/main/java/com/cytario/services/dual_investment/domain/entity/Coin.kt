/*
 * Holds a serializable coin record where only id and symbol are required; every other field
 * defaults to an empty string or null, so input lacking them still decodes.
 */
package com.cytario.services.dual_investment.domain.entity

import androidx.compose.runtime.Stable
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * Compose treats it as stable, and every property is a read-only val.
 */
@Stable
@Serializable
data class Coin(
    val id: Int,
    val name: String = "",
    val faName: String = "",
    val symbol: String,
    val icon: String? = null,
    val maxApr: String? = null,
    val minApr: String? = null,
) : BaseDomainModel
