/*
 * Declares a suspending request extension on BotsRemoteDataSourceImpl whose body throws
 * NullPointerException on every call and returns no value.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.data.remote.EmptyResponseJson
import com.cytario.data.remote.service.ApiServiceJson

suspend fun BotsRemoteDataSourceImpl.activateSmartRebalanceBotRequest(): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson> = throw NullPointerException()
