/*
 * Has the return type of the api lambda that getLuckWheelApiDataResult expects, but as written
 * every call throws NullPointerException instead of returning a response.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.club.data.core.club.remote.networking.model.LuckWheelPrizeResponseJson
import com.cytario.services.club.domain.club.entities.LuckWheelPrizeResponse

suspend fun luckWheelPrizeCall(): ApiServiceJson<LuckWheelPrizeResponse, LuckWheelPrizeResponseJson> {
    throw NullPointerException()
}
