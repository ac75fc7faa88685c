/*
 * Implements the domain InternalTransferRepository with an empty body, holding only the remote
 * data source that Hilt injects through its constructor.
 */
package com.cytario.services.lite.internalTransfer.data.repository.repository

import com.cytario.services.lite.internalTransfer.data.remote.source.InternalTransferRemoteDataSourceImpl
import com.cytario.services.lite.internalTransfer.domain.repository.InternalTransferRepository
import javax.inject.Inject

class InternalTransferRepositoryImpl @Inject constructor(
    val dataSource: InternalTransferRemoteDataSourceImpl
) : InternalTransferRepository {

}
