/*
 * Implements the domain repository contract on top of the remote data source, which Hilt supplies
 * through this injected constructor.
 */
package com.cytario.services.kyc.smart.data.repository.repository

import com.cytario.services.kyc.smart.data.source.SmartAuthorizationRemoteDataSourceImpl
import com.cytario.services.kyc.smart.domain.repository.SmartAuthorizationRepository
import javax.inject.Inject

class SmartAuthorizationRepositoryImpl @Inject constructor(
  val smartAuthorizationRemoteDataSource: SmartAuthorizationRemoteDataSourceImpl
) : SmartAuthorizationRepository {
}
