/*
 * Parameters for fetching slider items; callers that omit deviceType send the default string.
 */
package com.cytario.services.lite.content.domain.request

data class GetImageSliderRequest(
    val deviceType: String = "0"
)
