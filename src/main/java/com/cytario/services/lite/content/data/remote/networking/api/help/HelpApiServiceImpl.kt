/*
 * Requests one page of help entries through the injected Ktor client. It sends type and page as
 * query parameters on a fixed endpoint under ROOT_URL and lets the client's body conversion build
 * the typed list wrapper.
 */
package com.cytario.services.lite.content.data.remote.networking.api.help

import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.lite.ApiLiteListJson
import com.cytario.services.lite.content.data.remote.networking.api.faq.ROOT_URL
import com.cytario.services.lite.content.data.remote.networking.model.help.HelpJson
import com.cytario.services.lite.content.domain.entity.help.Help
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import javax.inject.Inject

class HelpApiServiceImpl @Inject constructor(private val client: HttpClient): HelpApiService {
    companion object{
        const val helpUrl = "$ROOT_URL/page/help-wallets"
    }

    /**
     * Both integers are sent as decimal strings. For example, type 2 and page 1 produce
     * helpUrl?type=2&page=1.
     */
    suspend fun getHelps(type: Int,page: Int): ApiLiteJson<LiteResponseList<Help>, ApiLiteListJson<Help,HelpJson>> {
        return client.get(helpUrl){
            // Each url block appends to the same parameter list, so type always comes before page
            // in the query.
            url { parameters.append(name = "type", value = type.toString()) }
            url { parameters.append(name = "page", value = page.toString()) }
        }.body() as ApiLiteJson<LiteResponseList<Help>, ApiLiteListJson<Help, HelpJson>>
    }
}
