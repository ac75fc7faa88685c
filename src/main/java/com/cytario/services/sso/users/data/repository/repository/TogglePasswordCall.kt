/*
 * Wraps the repository's remote call that toggles password use for all actions. The
 * LoginPasswordRequest is bound at construction, so the call can be passed around and run later as
 * a parameterless suspend function.
 */
package com.cytario.services.sso.users.data.repository.repository

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.ResponseMessageJson
import com.cytario.services.sso.users.domain.entity.LoginPasswordRequest
import com.cytario.services.sso.users.domain.entity.ResponseMessage

class TogglePasswordCall(
    private val repository: TwoFaRepositoryImpl,
    private val request: LoginPasswordRequest,
) : suspend () -> ApiServiceJson<ResponseMessage, ResponseMessageJson> {
    override suspend fun invoke(): ApiServiceJson<ResponseMessage, ResponseMessageJson> {
        return repository.remoteDataSource.togglePasswordForAllActions(request)
    }
}
