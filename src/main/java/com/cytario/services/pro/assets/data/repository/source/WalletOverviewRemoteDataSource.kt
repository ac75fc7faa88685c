package com.cytario.services.pro.assets.data.repository.source

/**
 * Declares no members; any implementation satisfies it without providing calls.
 */
interface WalletOverviewRemoteDataSource {
}
