/*
 * Fetches prize history types from clubApiService, passing no arguments.
 */
package com.cytario.services.club.data.core.club.remote.source

private suspend fun ClubRemoteDataSourceImpl.requestPrizeHistoryTypes() = clubApiService.getPrizeHistoryTypes()
