package com.cytario.core.domain

import kotlinx.serialization.Serializable

/**
 * Why a load failed, as the error views tell it; any error other than NoInternetConnection is
 * shown with the generic texts.
 */
@Serializable
sealed class NetworkError {
    @Serializable
    data object NoInternetConnection : NetworkError()
}
