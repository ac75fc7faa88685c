package com.cytario.services.lite.content.data.remote.networking.api.slider

/**
 * API service interface for slider/banner related endpoints
 */
interface SliderApiService {

}
