/*
 * Decodes a department entry whose id and name may both be absent or null.
 */
package com.cytario.services.lite.ticket.data.main.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.ticket.domain.entities.Department
import kotlinx.serialization.Serializable

@Serializable
data class DepartmentJson(

    val id: Int?,
    val name: String?,


    ) : BaseJson<Department>{
    /**
     * Copies name and id by named arguments without checks or defaults, so null values pass
     * through.
     */
    override fun toDomainModel(): Department {
        return Department(
            name = name,
            id = id,

        )
    }
}
