/*
 * One serializable market category with three nullable text fields, faName, name and slug, none of
 * which has a default.
 */
package com.cytario.pro.markets.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class MarketCategory(
    val faName: String?,
    val name: String?,
    val slug: String?
): BaseDomainModel
