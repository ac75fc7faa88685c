/*
 * Merges the reasons held in Bit24Error lists into one newline-separated string, either from every
 * entry or only from entries whose key matches.
 */
package com.cytario.core.domain.new_base.entity

import java.util.ArrayList

fun List<Bit24Error>?.joinAllReasons(): String? {
    val matchingItems: ArrayList<String>? = this?.let {
        val filteredItems = ArrayList<String>()
        for (item in it) {
            filteredItems.addAll(item.reasons)
        }
        // Turning an empty collection into null makes the function return null, not an empty
        // string.
        if (filteredItems.isEmpty()) {
            null
        } else {
            filteredItems
        }
    }

    return matchingItems?.joinToString(separator = "\n")
}

fun joinReasonsByKey(key: String, errors: List<Bit24Error>?): String? {
    val matchingItems: ArrayList<String>? = errors?.let { errorList ->
        val filteredItems = errorList.filter { it.key == key }

        val list = ArrayList<String>()
        for (item in filteredItems) {
            list.addAll(item.reasons)
        }

        // With key a and entries a:[x], b:[y], a:[z], the reasons collected are x and z, so the
        // result is "x\nz".
        if (list.isEmpty()) null else list
    }

    return matchingItems?.joinToString(separator = "\n")
}
