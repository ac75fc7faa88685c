/*
 * Whether a transaction detail's amount is Incremental or Decremental, or Unknown, as a
 * serializable domain model.
 */
package com.cytario.services.pro.assets.domain.entity.transactionDetail

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
enum class TransactionIOType : BaseDomainModel { Incremental, Decremental, Unknown }
