/*
 * Binds the manual authorization repository interface to an injected remote data source, which
 * callers reach through the public dataSource property.
 */
package com.cytario.services.kyc.manual.data.repository.repository

import com.cytario.services.kyc.manual.data.source.ManualAuthorizationRemoteDataSourceImpl
import com.cytario.services.kyc.manual.domain.repository.ManualAuthorizationRepository
import javax.inject.Inject

class ManualAuthorizationRepositoryImpl @Inject constructor(val dataSource: ManualAuthorizationRemoteDataSourceImpl) : ManualAuthorizationRepository {

}
