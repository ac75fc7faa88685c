/*
 * Fetches the FAQ list over HTTP with an injected Ktor client. It sends a GET to a fixed endpoint
 * built from ROOT_URL and lets the client's body conversion build the nested typed wrapper.
 */
package com.cytario.services.lite.content.data.remote.networking.api.faq

import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.lite.ApiLiteListJson
import com.cytario.services.lite.content.data.remote.networking.model.faq.FaqJson
import com.cytario.services.lite.content.domain.entity.faq.Faq
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import javax.inject.Inject

class FaqApiServiceImpl @Inject constructor(private val client: HttpClient): FaqApiService{

    companion object{
      /**
       * The template only joins two constants, so the whole URL is still a compile-time constant.
       */
      const val  faqUrl = "$ROOT_URL/page/questions"
    }


    /**
     * The return type tells the reified body() call what to deserialize into, so this type must
     * match the JSON shape.
     */
    suspend fun getFaqs():  ApiLiteJson<LiteResponseList<Faq>, ApiLiteListJson<Faq,FaqJson>> {
        return client.get(faqUrl).body()



    }

}
