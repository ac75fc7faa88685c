/*
 * Groups one bonus transaction with its list of Detail entries into a single serializable domain
 * model, and either part may be null.
 */
package com.cytario.services.pro.assets.domain.entity.transactionDetail

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList
import com.cytario.services.pro.assets.domain.entity.margin.BonusTransaction
import kotlinx.serialization.Serializable

/**
 * Detail has no import, so it resolves from this package.
 */
@Serializable
data class BonusTransactionDetails(
    val transaction: BonusTransaction?,
    val details: DomainModelList<Detail>?,
) : BaseDomainModel
