/*
 * Moves an amount of a coin between two wallets. Each WalletType is mapped to the text the request
 * uses, and one TransferAssetRequest is sent through the repository's remote data source inside a
 * Flow of DataResult with an empty payload.
 */
package com.cytario.services.pro.assets.domain.usecase.marginWallet

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.assets.data.repository.repository.MarginWalletRepositoryImpl
import com.cytario.services.pro.assets.domain.entity.WalletType
import com.cytario.services.pro.assets.domain.entity.asset.TransferAssetRequest
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class TransferAssetUseCase @Inject constructor(
    private val repository: MarginWalletRepositoryImpl
) {
    /**
     * invoke is not declared operator, so callers must write useCase.invoke(...) instead of
     * calling the instance like a function.
     */
    fun invoke(
        fromWallet: WalletType,
        toWallet: WalletType,
        symbol: String,
        amount: String
    ): Flow<DataResult<EmptyResponseDomainModel>> =
        getDataResultFlow {
            // User maps to "user" and Margin maps to "margin". Any other WalletType becomes an
            // empty string, and that string is still sent.
            val fromW = when (fromWallet) {
                WalletType.User -> "user"
                WalletType.Margin -> "margin"
                else -> ""
            }
            // Applies the same mapping to the destination wallet. Nothing here rejects a transfer
            // whose source and destination are the same wallet.
            val toW = when (toWallet) {
                WalletType.User -> "user"
                WalletType.Margin -> "margin"
                else -> ""
            }
            // The symbol and the amount string are forwarded without parsing or validation.
            repository.remoteDataSource.transferAsset(
                TransferAssetRequest(
                    from = fromW,
                    to = toW,
                    symbol = symbol,
                    amount = amount,

                )
            )
        }

}
