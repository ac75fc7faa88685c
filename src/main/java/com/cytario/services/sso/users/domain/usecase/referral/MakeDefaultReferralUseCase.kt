/*
 * Marks the referral with the given id as the default, and returns the outcome as a Flow of
 * DataResult holding a Message.
 */
package com.cytario.services.sso.users.domain.usecase.referral

import com.cytario.core.domain.model.Message
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class MakeDefaultReferralUseCase @Inject constructor(private val ssoRepository: SSORepositoryImpl) {

    fun makeDefaultReferral(id: String): Flow<DataResult<Message>> =
        getDataResultFlow { ssoRepository.ssoRemoteDataSource.makeDefaultReferral(id) }
}
