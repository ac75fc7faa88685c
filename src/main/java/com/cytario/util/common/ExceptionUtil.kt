/*
 * True only when the text parses as a JSON object; null gives false.
 */
package com.cytario.util.common

import org.json.JSONException
import org.json.JSONObject

fun isValidJson(jsonString: String?): Boolean {
    return try {
        JSONObject(jsonString ?: return false)
        true
    } catch (e: JSONException) {
        false
    }
}
