package com.cytario.services.pro.assets.domain.entity.userWallet.transactions

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/** [value] is the io_type index the server filters by (null: no filter). */
@Serializable
enum class IOType(val value: String?) : BaseDomainModel { Incremental("1"), Decremental("2"), Unknown(null) }
