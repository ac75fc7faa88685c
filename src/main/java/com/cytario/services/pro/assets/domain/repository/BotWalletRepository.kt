/*
 * Declares a suspending bot wallet total assets lookup taking a refresh flag.
 */
package com.cytario.services.pro.assets.domain.repository

import com.cytario.core.domain.new_base.entity.DataResult

interface BotWalletRepository {
    suspend fun getBotWalletTotalAssets(refresh: Boolean): DataResult<*>
}
