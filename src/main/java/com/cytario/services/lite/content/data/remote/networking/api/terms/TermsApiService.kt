package com.cytario.services.lite.content.data.remote.networking.api.terms

/**
 * API service interface for terms/rules related endpoints
 */
interface TermsApiService {

}
