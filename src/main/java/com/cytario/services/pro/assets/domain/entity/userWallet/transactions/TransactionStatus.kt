package com.cytario.services.pro.assets.domain.entity.userWallet.transactions

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/** [value] is the status index the server filters by (null: no filter). */
@Serializable
enum class TransactionStatus(val value: String?) : BaseDomainModel { Successful("1"), InProgress("0"), Unknown(null) }
