package com.cytario.data.remote

import com.cytario.core.domain.new_base.entity.BaseDomainModel

/**
 * Base interface for all Json models.
 */
interface BaseJson<DomainModel:BaseDomainModel>{
    /**
     * Returns the base domain type, so callers may need to cast to the model named by the type
     * parameter.
     */
    fun toDomainModel(): BaseDomainModel
}
