package com.cytario.services.sso.users.domain.usecase.security

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.TwoFaRepositoryImpl
import com.cytario.services.sso.users.domain.entity.Token
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Returns a Token rather than a user token, using the delete-specific verification endpoint of
 * TwoFaRepositoryImpl.
 */
class VerifyEmailCodeForDeleteUseCase @Inject constructor(
    private val repository: TwoFaRepositoryImpl
) {

    operator fun invoke(code: String): Flow<DataResult<Token>> {
        return getDataResultFlow {
            repository.verifyEmailForDeleteCode(code)
        }
    }
}
