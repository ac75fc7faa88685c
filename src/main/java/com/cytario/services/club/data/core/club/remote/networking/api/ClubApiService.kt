package com.cytario.services.club.data.core.club.remote.networking.api

/**
 * Declares no members yet, so an implementation needs nothing to satisfy it.
 */
interface ClubApiService {
}
