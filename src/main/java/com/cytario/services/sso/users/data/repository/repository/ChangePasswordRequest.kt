/*
 * Holds the old, new and confirm passwords and, when invoked, forwards them unchanged to the
 * remote data source held by TwoFaRepositoryImpl, returning its raw response; invoke fits the
 * suspend api lambda that ChangePasswordApiDataResult takes.
 */
package com.cytario.services.sso.users.data.repository.repository

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.ResponseMessageJson
import com.cytario.services.sso.users.domain.entity.ResponseMessage

class ChangePasswordRequest(
    private val repository: TwoFaRepositoryImpl,
    private val oldPassword: String,
    private val newPassword: String,
    private val confirmPassword: String
) {
    suspend operator fun invoke() : ApiServiceJson<ResponseMessage, ResponseMessageJson> {
        return repository.remoteDataSource.changePassword(
            oldPassword = oldPassword,
            newPassword = newPassword,
            confirmPassword = confirmPassword
        )
    }
}
