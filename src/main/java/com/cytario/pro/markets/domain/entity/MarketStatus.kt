/*
 * Serializable market status made of a nullable index and name, both required by the constructor.
 */
package com.cytario.pro.markets.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel

import kotlinx.serialization.Serializable

@Serializable
data class MarketStatus(
    val index:Int?,
    val name:String?
):BaseDomainModel
