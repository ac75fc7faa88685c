/*
 * Bundles an optional list of commission details with an optional loan transaction as one
 * serializable domain model; either part may be null.
 */
package com.cytario.services.pro.assets.domain.entity.margin

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList
import kotlinx.serialization.Serializable

@Serializable
data class CommissionDetails(
    val details: DomainModelList<CommissionDetail>?,
    val loan: CommissionTransaction?,
): BaseDomainModel
