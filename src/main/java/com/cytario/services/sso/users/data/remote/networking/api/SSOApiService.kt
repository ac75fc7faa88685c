package com.cytario.services.sso.users.data.remote.networking.api

/**
 * Declares no members, so any implementation satisfies it and callers can invoke nothing through
 * it.
 */
interface SSOApiService
