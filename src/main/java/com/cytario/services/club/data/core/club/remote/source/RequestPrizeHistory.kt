/*
 * Calls clubApiService.getPrizeHistory for a club with the fixed arguments "date" and "desc".
 */
package com.cytario.services.club.data.core.club.remote.source

private suspend fun ClubRemoteDataSourceImpl.requestPrizeHistory(
    clubId: String,
) = clubApiService.getPrizeHistory(
    clubId,
    "date",
    "desc"
)
