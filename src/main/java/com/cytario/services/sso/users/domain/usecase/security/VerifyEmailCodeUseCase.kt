/*
 * Checks an email verification code through TwoFaRepositoryImpl and returns the Token it yields as
 * a Flow of DataResult.
 */
package com.cytario.services.sso.users.domain.usecase.security

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.TwoFaRepositoryImpl
import com.cytario.services.sso.users.domain.entity.Token
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class VerifyEmailCodeUseCase @Inject constructor(
    private val repository: TwoFaRepositoryImpl
) {

    operator fun invoke(code: String): Flow<DataResult<Token>> {
        return getDataResultFlow {
            // The code string is passed on unchanged, with no check for empty or malformed input
            // at this level.
            repository.verifyEmailCode(code)
        }
    }
}
