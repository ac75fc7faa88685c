/*
 * Exposes the repository's remote Google secret call as a no-argument suspend invoke, matching the
 * shape of the api lambda used by getGoogleSecretApiDataResult.
 */
package com.cytario.services.sso.users.data.repository.repository

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.twofa.GoogleSecretHolderJson
import com.cytario.services.sso.users.domain.entity.GoogleSecretHolder

internal class GetGoogleSecretLambda(
    private val repository: TwoFaRepositoryImpl
) {
    suspend operator fun invoke(): ApiServiceJson<GoogleSecretHolder, GoogleSecretHolderJson> =
        repository.remoteDataSource.getGoogleSecret()
}
