/*
 * Asks the repository's remoteDataSource to enable the SMS switch and returns its unmapped
 * response wrapper.
 */
package com.cytario.services.sso.users.data.repository.repository

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.ResponseMessageJson
import com.cytario.services.sso.users.domain.entity.ResponseMessage

/**
 * Takes no parameters, so the request carries no code or token.
 */
suspend fun TwoFaRepositoryImpl.enableSmsSwitchRequest(): ApiServiceJson<ResponseMessage, ResponseMessageJson> {
    return remoteDataSource.enableSmsSwitch()
}
