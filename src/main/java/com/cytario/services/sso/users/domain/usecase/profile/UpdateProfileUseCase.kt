package com.cytario.services.sso.users.domain.usecase.profile

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.domain.entity.profile.ProfileUpdate
import javax.inject.Inject

/**
 * Sends the signed-in user's profile with an edited field (the account info's edit sheets).
 */
class UpdateProfileUseCase @Inject constructor(private val repository: SSORepositoryImpl) {
    operator fun invoke(profileUpdate: ProfileUpdate) = getDataResultFlow {
        repository.ssoRemoteDataSource.updateProfile(profileUpdate)
    }
}
