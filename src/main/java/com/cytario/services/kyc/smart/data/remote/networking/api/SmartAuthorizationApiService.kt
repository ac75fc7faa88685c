package com.cytario.services.kyc.smart.data.remote.networking.api

/**
 * Declares no endpoints.
 */
interface SmartAuthorizationApiService {
}
