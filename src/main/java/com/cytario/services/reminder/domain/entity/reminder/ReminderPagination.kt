/*
 * Four nullable text fields carry paging metadata, so readers must parse the numbers and handle
 * absent values themselves.
 */
package com.cytario.services.reminder.domain.entity.reminder

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class ReminderPagination (
    val page: String?,
    val pageSize: String?,
    val lastPage: String?,
    val totalRecords: String?
): BaseDomainModel
