package com.cytario.services.lite.otc.data.remote.networking.api

/**
 * Declares no endpoints, so it exposes no calls to callers.
 */
internal interface OTCApiService {

}
