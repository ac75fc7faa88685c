/*
 * Sends margin-position HTTP requests through an injected Ktor HttpClient and decodes each
 * response into an ApiServiceJson wrapper that pairs a domain type with its JSON type. The list
 * call builds a GET carrying filter and paging query parameters through
 * createHttpRequestBuilderWithParams. The close and IC-update calls POST an optional request body.
 * All three endpoints are absolute URLs kept in a private companion object. The methods are
 * suspend functions and hold no state besides the client.
 */
package com.cytario.services.pro.margin.data.remote.networking.api.positions

import com.cytario.auth.presentation.forget_password.screen.confirm_otp.createHttpRequestBuilderWithParams
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.EmptyResponseJson
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.pro.margin.data.remote.networking.model.positions.MarginPositionJson
import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition
import com.cytario.services.pro.margin.domain.entity.requests.CloseMarginPositionRequest
import com.cytario.services.pro.margin.domain.entity.requests.UpdateICRequest

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import javax.inject.Inject

class MarginPositionsApiServiceImpl @Inject constructor(
      private val client: HttpClient
) : MarginPositionsApiService {

      private companion object {
            /**
             * Used as the base URL for the list request; the query parameters are added by the
             * builder helper.
             */
            private const val EndPoints_getMarginPositionsList = "https://pro.exchange.example/api/v3/margin/positions"
            private const val EndPoints_closePosition = "https://pro.exchange.example/api/v3/margin/positions/close"
            // The position's id is appended as the last path segment
            private const val EndPoints_updatePositionIC = "https://pro.exchange.example/api/v3/margin-positions/"
      }

      /**
       * The filters are passed as nullable strings, and the builder helper decides what to do with
       * nulls. The page values are always sent, as decimal text under page and per_page.
       */
      suspend fun getMarginPositionsList(
            side: String?,
            type: String?,
            symbol: String?,
            from: String?,
            to: String?,
            status: String?,
            page: Int,
            perPage: Int
      ): ApiServiceJson<Pagination<MarginPosition>, PaginationJson<MarginPosition, MarginPositionJson>> {
            // For example, page = 2 and perPage = 20 become the query values "2" and "20".
            val builder = createHttpRequestBuilderWithParams(
                  EndPoints_getMarginPositionsList,
                  mapOf(
                        Pair("side", side),
                        Pair("symbol", symbol),
                        Pair("type", type),
                        Pair("from", from),
                        Pair("to", to),
                        Pair("status", status),
                        Pair("page", page.toString()),
                        Pair("per_page", perPage.toString())
                  )
            )
            // The reified body call decodes the response JSON into the paginated wrapper type
            // named here.
            return client.get(builder)
                  .body<ApiServiceJson<Pagination<MarginPosition>, PaginationJson<MarginPosition, MarginPositionJson>>>()
      }

      suspend fun closePosition(
            request: CloseMarginPositionRequest?
      ): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson> {
            // Sends the request as the POST body with no query parameters.
            return client.post(EndPoints_closePosition) {
                  this.apply {
                        if (request == null) {
                              // The cast gives a null body the same static type as a real request,
                              // so the reified setBody records the request class as the body type
                              // in both branches.
                              setBody(null as CloseMarginPositionRequest?)
                        } else {
                              setBody(request)
                        }
                  }
            }
                  .body<ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson>>()
      }

      suspend fun updatePositionIC(
            positionId: String,
            request: UpdateICRequest?
      ): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson> {
            // The id is appended as-is, so positionId "42" targets margin-positions/42.
            return client.post(EndPoints_updatePositionIC + positionId) {
                  this.apply {
                        if (request == null) {
                              setBody(null as UpdateICRequest?)
                        } else {
                              setBody(request)
                        }
                  }
            }
                  .body<ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson>>()
      }

}
