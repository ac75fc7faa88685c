/*
 * Serializable wallet record whose index is a string, unlike IOType's integer index.
 */
package com.cytario.services.pro.assets.domain.entity.investment

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class InvestmentWallet(
    val index: String,
    val name: String
) : BaseDomainModel
