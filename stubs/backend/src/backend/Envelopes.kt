// Part of the backend stand-in: the three response envelopes the app decodes
// (com.cytario.data.remote: ApiServiceJson, ApiLiteJson, ApiProJson).
package backend

import io.ktor.http.HttpStatusCode
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** ApiServiceJson{success,status_code,error,data}: most services. */
fun service(data: JsonElement = JsonObject(emptyMap())): Reply = Reply(HttpStatusCode.OK, buildJsonObject {
    put("success", true)
    put("status_code", 200)
    put("error", JsonNull)
    put("data", data)
})

fun serviceError(code: Int, message: String, field: String? = null): JsonObject = buildJsonObject {
    put("success", false)
    put("status_code", code)
    put("error", buildJsonObject {
        put("code", code.toString())
        put("message", message)
        put("errors", buildJsonArray {
            if (field != null) add(buildJsonObject { put("message", message); put("reason", field) })
        })
    })
    put("data", JsonNull)
}

/** ApiLiteJson{success,message,errors,data}: the lite services and news. */
fun lite(data: JsonElement = JsonObject(emptyMap()), message: String = ""): Reply = Reply(HttpStatusCode.OK, buildJsonObject {
    put("success", true)
    put("message", message)
    put("errors", JsonObject(emptyMap()))
    put("data", data)
})

/** ApiProJson{code,data,in_modal,message,success}: the pro services. */
fun pro(data: JsonElement = JsonObject(emptyMap())): Reply = Reply(HttpStatusCode.OK, buildJsonObject {
    put("code", 200)
    put("data", data)
    put("in_modal", false)
    put("message", JsonArray(emptyList()))
    put("success", true)
})

/** PaginationJson{total_data,current_page,from,to,last_page,per_page,results}, one page of [items]. */
fun page(items: List<JsonElement>, page: Int = 1, perPage: Int = 20): JsonObject = buildJsonObject {
    val from = (page - 1) * perPage
    val slice = items.drop(from).take(perPage)
    put("total_data", items.size)
    put("current_page", page)
    put("from", if (slice.isEmpty()) 0 else from + 1)
    put("to", from + slice.size)
    put("last_page", maxOf(1, (items.size + perPage - 1) / perPage))
    put("per_page", perPage)
    put("results", JsonArray(slice))
}
