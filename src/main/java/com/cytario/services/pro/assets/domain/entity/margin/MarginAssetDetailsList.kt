/*
 * Wraps a nullable list of margin asset details so the whole collection serializes as one domain
 * model.
 */
package com.cytario.services.pro.assets.domain.entity.margin

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList
import kotlinx.serialization.Serializable

@Serializable
data class MarginAssetDetailsList(
    val assets: DomainModelList<MarginAssetDetails>?
) : BaseDomainModel
