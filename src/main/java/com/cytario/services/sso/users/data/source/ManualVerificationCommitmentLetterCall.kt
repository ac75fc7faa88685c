/*
 * Adds to SSORemoteDataSourceImpl a call that fetches the manual verification commitment letter
 * from ssoApiService and returns the wrapped response unchanged.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.CommitmentLetterJson
import com.cytario.services.sso.users.domain.entity.CommitmentLetter

suspend fun SSORemoteDataSourceImpl.manualVerificationCommitmentLetterCall(): ApiServiceJson<CommitmentLetter, CommitmentLetterJson> {
    return ssoApiService.getManualVerificationCommitmentLetter()
}
