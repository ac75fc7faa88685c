/*
 * Direction of a margin transfer to or from main, with the code the API uses; Unknown has none.
 */
package com.cytario.services.pro.assets.domain.entity.margin

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
enum class TransferType(val apiValue: String?) : BaseDomainModel { ToMain("1"), FromMain("2"), Unknown(null) }
