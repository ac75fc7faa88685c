/*
 * Exposes bot wallet total assets as a Flow of DataResult by wrapping the repository lookup in
 * getDataResultFlow.
 */
package com.cytario.services.pro.assets.domain.usecase.botWallet

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.assets.data.repository.repository.BotWalletRepositoryImpl
import com.cytario.services.pro.assets.domain.entity.asset.TotalAssets
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetBotWalletTotalAssetsUseCase @Inject constructor(
    private val repository: BotWalletRepositoryImpl
) {
    operator fun invoke(): Flow<DataResult<TotalAssets>> = getDataResultFlow {
        // Unlike the other bot use cases, this calls the repository method rather than
        // remoteDataSource, with refresh always set to true.
        repository.getBotWalletTotalAssets(true)
    }
}
