/*
 * Fetches the Google switch enable response from the repository's remote data source and returns
 * the raw ApiServiceJson envelope with no mapping or error handling.
 */
package com.cytario.services.sso.users.data.repository.repository

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.ResponseMessageJson
import com.cytario.services.sso.users.domain.entity.ResponseMessage

private suspend fun enableGoogleSwitchRequest(
    repository: TwoFaRepositoryImpl,
): ApiServiceJson<ResponseMessage, ResponseMessageJson> =
    repository.remoteDataSource.enableGoogleSwitch()
