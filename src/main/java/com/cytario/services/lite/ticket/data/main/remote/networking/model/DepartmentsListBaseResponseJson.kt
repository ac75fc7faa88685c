/*
 * Department list response envelope: success, message and field-keyed errors are nullable, but
 * data has no default, so decoding requires it.
 */
package com.cytario.services.lite.ticket.data.main.remote.networking.model

import kotlinx.serialization.Serializable

@Serializable
data class DepartmentsListBaseResponseJson(
    val success: Boolean?,
    val message: String?,
    val errors: Map<String, List<String>>?,
    val data: ArrayList<DepartmentJson>,

    )
