/*
 * Holds one FAQ entry as string resource ids for its question and answer, plus a number for its
 * order.
 */
package com.cytario.dual_investment.core

import androidx.annotation.StringRes
import com.cytario.core.domain.new_base.entity.BaseDomainModel

data class InvestmentFaq(
    @StringRes val titleRes: Int,
    @StringRes val contentRes: Int,
    val order: Int,
) : BaseDomainModel
