/*
 * Serializable response holding active strategies as a plain list and profitable bots as a
 * paginated list.
 */
package com.cytario.services.bot.domain.entity.bots.rating

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList
import com.cytario.core.domain.new_base.entity.Pagination
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so a response may omit any part.
 */
@Serializable
data class ProfitableBotsResponse(
    val activeStategies: DomainModelList<ProfitableBot>?,
    val lastUpdateTime: String?,
    val profitableBots: Pagination<ProfitableBot>?
) : BaseDomainModel
