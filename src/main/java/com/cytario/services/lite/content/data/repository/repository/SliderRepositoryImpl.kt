/*
 * Implements SliderRepository with no members of its own and holds an injected
 * SliderRemoteDataSourceImpl, a concrete type, so Hilt must construct that class directly to build
 * this.
 */
package com.cytario.services.lite.content.data.repository.repository

import com.cytario.services.lite.content.data.remote.source.slider.SliderRemoteDataSourceImpl
import com.cytario.services.lite.content.domain.repository.SliderRepository
import javax.inject.Inject

class SliderRepositoryImpl @Inject constructor(
    val sliderRemoteDataSource: SliderRemoteDataSourceImpl
) : SliderRepository
