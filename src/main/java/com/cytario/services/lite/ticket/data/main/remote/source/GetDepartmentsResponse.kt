/*
 * Wraps the ticket API service's getDepartments call as an inline suspend helper that takes the
 * data source explicitly and returns the raw JSON envelope, whose data and message the caller
 * reads.
 */
package com.cytario.services.lite.ticket.data.main.remote.source

import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.lite.ApiLiteListJson
import com.cytario.services.lite.ticket.data.main.remote.networking.model.DepartmentJson
import com.cytario.services.lite.ticket.domain.entities.Department

internal suspend inline fun getDepartmentsResponse(
    that: TicketRemoteDataSourceImpl
): ApiLiteJson<LiteResponseList<Department>, ApiLiteListJson<Department, DepartmentJson>> =
    that.ticketApiService.getDepartments()
