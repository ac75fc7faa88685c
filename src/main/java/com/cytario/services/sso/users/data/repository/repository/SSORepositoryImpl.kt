package com.cytario.services.sso.users.data.repository.repository

import com.cytario.services.sso.users.data.source.SSORemoteDataSourceImpl
import com.cytario.services.sso.users.domain.repository.SSORepository

/**
 * Depends on the concrete remote source class, not an interface; it declares no SSORepository
 * members.
 */
class SSORepositoryImpl(private val ssoRemoteDataSource: SSORemoteDataSourceImpl):
    SSORepository {

}
