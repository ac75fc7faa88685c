/*
 * Serializable payload with no fields that converts to an empty Nothing domain value.
 */
package com.cytario.data.remote

import com.cytario.core.domain.model.Nothing
import kotlinx.serialization.Serializable

@Serializable
class NothingJson : BaseJson<Nothing> {
    override fun toDomainModel(): Nothing {
        return Nothing()
    }
}
