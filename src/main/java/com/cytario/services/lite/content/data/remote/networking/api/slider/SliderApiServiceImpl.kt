/*
 * Sends one GET to a fixed absolute URL and decodes the response body into an ApiLiteJson wrapper
 * that pairs the domain SliderItem with its JSON model SliderItemJson. The injected HttpClient is
 * the only shared state, so decoding relies on however that client was configured.
 */
package com.cytario.services.lite.content.data.remote.networking.api.slider

import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.lite.ApiLiteListJson
import com.cytario.services.lite.content.data.remote.networking.model.slider.SliderItemJson
import com.cytario.services.lite.content.domain.entity.slider.SliderItem
import com.cytario.services.lite.content.domain.request.GetImageSliderRequest

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import javax.inject.Inject

/**
 * Implementation of SliderApiService using Ktor client
 *
 * Handles all slider-related API calls including:
 * - Fetching the image slider items
 */
class SliderApiServiceImpl @Inject constructor(private val httpClient: HttpClient) : SliderApiService {

    companion object {
        private const val SLIDER_ITEMS= "https://api.exchange.example/api/v3/slider-items"
        private const val DEVICE_TYPE = "device_type"
    }


    /**
     * body() takes its target type from the declared return type. Deserialization or transport
     * errors propagate to the caller because nothing is caught here.
     */
    suspend fun getSliderItems(request: GetImageSliderRequest):
ApiLiteJson<LiteResponseList<SliderItem>, ApiLiteListJson<SliderItem,SliderItemJson >> =
    httpClient.get(SLIDER_ITEMS) {
        // Set inside the url block, so the parameter is encoded into the query string of
        // SLIDER_ITEMS.
        url {
            parameters.append(DEVICE_TYPE, "0")
        }
    }.body()

}
