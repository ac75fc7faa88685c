package com.cytario.services.sso.users.domain.usecase.profile

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import javax.inject.Inject

/**
 * The signed-in user's profile (its mobile and email tell which reminder channels they can use).
 */
class GetProfileInfoUseCase @Inject constructor(private val repository: SSORepositoryImpl) {
    operator fun invoke() = getDataResultFlow {
        repository.ssoRemoteDataSource.getProfileInfo()
    }
}
