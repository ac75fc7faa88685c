/*
 * Fetches the rules page and the rules links with two independent GET calls to fixed absolute
 * URLs. Each call decodes its body into ApiLiteJson, which pairs a domain type with its JSON
 * model. The calls need no order and share only the injected HttpClient.
 */
package com.cytario.services.lite.content.data.remote.networking.api.terms

import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.services.lite.content.data.remote.networking.model.terms.ApplicationUrlJson
import com.cytario.services.lite.content.data.remote.networking.model.terms.RuleJson
import com.cytario.services.lite.content.domain.entity.terms.Rule
import com.cytario.services.lite.content.domain.entity.terms.RulesUrl

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import javax.inject.Inject

/**
 * Implementation of TermsApiService using Ktor client
 *
 * Handles all terms/rules-related API calls including:
 * - Fetching the rules and the links to them
 */
class TermsApiServiceImpl @Inject constructor(private val httpClient: HttpClient) : TermsApiService {

    companion object {
        private const val RULES_ENDPOINT = "https://api.exchange.example/api/v3/page/rules"
        private const val URL_RULES = "https://api.exchange.example/api/v3/information/links"

    }

    /**
     * body() infers RuleJson-based decoding from the return type. Any failure surfaces to the
     * caller as an exception.
     */
    suspend fun getRules(): ApiLiteJson<Rule, RuleJson> =
        httpClient.get(RULES_ENDPOINT).body()

    /**
     * This block form behaves the same as getRules, but targets the links endpoint.
     */
    suspend fun getRulesUrl(): ApiLiteJson<RulesUrl, ApplicationUrlJson>  {
        return httpClient.get(URL_RULES).body()
    }
}
