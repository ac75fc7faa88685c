/*
 * Loads image slider items through the concrete repository's remote data source, wrapping the call
 * in getDataResultFlow with a request built here.
 */
package com.cytario.services.lite.content.domain.usecase.slider

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.content.data.repository.repository.SliderRepositoryImpl
import com.cytario.services.lite.content.domain.request.GetImageSliderRequest
import javax.inject.Inject

class GetSliderItemsUseCase @Inject constructor(val repository: SliderRepositoryImpl) {

    /**
     * Each invoke builds a new request with the default deviceType and captures it in the lambda,
     * so every call sends identical parameters.
     */
    operator fun invoke() = GetImageSliderRequest().let { request ->
        getDataResultFlow {
            repository.sliderRemoteDataSource.getSliderItems(request)
        }
    }

}
