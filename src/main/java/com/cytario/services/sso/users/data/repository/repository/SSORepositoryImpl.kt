package com.cytario.services.sso.users.data.repository.repository

import com.cytario.services.sso.users.data.source.SSORemoteDataSourceImpl
import com.cytario.services.sso.users.domain.entity.TwoFaSmsVerifyRequest
import com.cytario.services.sso.users.domain.repository.SSORepository
import javax.inject.Inject

/**
 * Depends on the concrete remote source class, not an interface. The confirm-mobile use cases
 * send the SMS code of a security change through it.
 */
class SSORepositoryImpl @Inject constructor(val ssoRemoteDataSource: SSORemoteDataSourceImpl):
    SSORepository {

    suspend fun verifyDisableEmail(request: TwoFaSmsVerifyRequest) = ssoRemoteDataSource.disableEmailVerify(request)

    suspend fun verifyEnableEmail(request: TwoFaSmsVerifyRequest) = ssoRemoteDataSource.enableEmailVerify(request)

    suspend fun verifyChangeEmail(request: TwoFaSmsVerifyRequest) = ssoRemoteDataSource.changeEmailVerify(request)

    suspend fun verifyDisableEmailSwitch(request: TwoFaSmsVerifyRequest) = ssoRemoteDataSource.disableEmailSwitchVerify(request)
}
