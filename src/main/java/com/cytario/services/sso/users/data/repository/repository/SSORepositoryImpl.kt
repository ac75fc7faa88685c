package com.cytario.services.sso.users.data.repository.repository

import com.cytario.services.sso.users.data.source.SSORemoteDataSourceImpl
import com.cytario.services.sso.users.domain.repository.SSORepository
import javax.inject.Inject

/**
 * Depends on the concrete remote source class, not an interface; it declares no SSORepository
 * members.
 */
class SSORepositoryImpl @Inject constructor(val ssoRemoteDataSource: SSORemoteDataSourceImpl):
    SSORepository {

}
