/*
 * Raw checkBonusIsActive service call, with no connectivity check or error mapping.
 */
package com.cytario.services.club.data.core.club.remote.source

internal suspend fun ClubRemoteDataSourceImpl.checkBonusIsActiveApi() =
    clubApiService.checkBonusIsActive()
