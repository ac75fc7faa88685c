/*
 * A serializable domain enum for a bot transaction's type: FromMain, ToMain or Unknown.
 */
package com.cytario.services.pro.assets.domain.entity.botWallet.transaction

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
enum class BotTransactionType : BaseDomainModel { FromMain, ToMain, Unknown }
