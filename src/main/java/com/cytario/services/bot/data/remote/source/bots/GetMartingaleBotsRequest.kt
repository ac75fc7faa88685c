/*
 * Packages one request for a page of martingale bots as a suspend function object, so the bots API
 * service is called only when the object is invoked; its type matches the api parameter of
 * MartingaleBotsApiDataResult.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.bot.data.remote.networking.model.bots.martingale.MartingaleDetailJson
import com.cytario.services.bot.domain.entity.bots.martingle.MartingaleBot

/**
 * All four request values are fixed when the object is built, so every invocation sends the same
 * page, active flag, query and cursor.
 */
internal class GetMartingaleBotsRequest(
    private val dataSource: BotsRemoteDataSourceImpl,
    private val page: Int,
    private val active: Boolean,
    private val query: String,
    private val cursor: String,
) : suspend () -> ApiServiceJson<Pagination<MartingaleBot>, PaginationJson<MartingaleBot, MartingaleDetailJson>> {
    /**
     * Service exceptions are not caught here and leave invoke unchanged.
     */
    override suspend fun invoke(): ApiServiceJson<Pagination<MartingaleBot>, PaginationJson<MartingaleBot, MartingaleDetailJson>> {
        return dataSource.botsApiService.getMartingaleBotList(
            page = page,
            active = active,
            query = query,
            cursor = cursor,
        )
    }
}
