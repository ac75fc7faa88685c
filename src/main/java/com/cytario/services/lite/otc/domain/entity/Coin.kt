/*
 * Serializable coin description with names, icon and decimal settings, where every field may be
 * null.
 */
package com.cytario.services.lite.otc.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * Both decimal-place fields are strings, so they need parsing and a null check before any
 * arithmetic.
 */
@Serializable
data class Coin(
    val id: String?,
    val name: String?,
    val faName: String?,
    val symbol: String?,
    val icon: String?,
    val decimalPlace: String?,
    val quoteDecimalPlace: String?
) : BaseDomainModel
