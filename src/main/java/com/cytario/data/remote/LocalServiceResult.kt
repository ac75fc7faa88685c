package com.cytario.data.remote

import com.cytario.core.domain.new_base.entity.BaseDomainModel

/**
 * Outcome of cache or local file work, kept apart from network results; success data may still be
 * null.
 */
sealed interface LocalServiceResult {
    /**
     * One of the cached or local file accesses needed to complete a given operation fails.
     */
    data class StorageError(
        val message: String? = null,
    ) : LocalServiceResult

    /**
     * One of the cached or local files accesses to complete a given operation succeeds.
     *
     * @param data  Data in result to operation.
     *
     */
    data class StorageSuccess<DomainModel : BaseDomainModel>(
        val data: DomainModel?,
        val message: String? = null,
    ) : LocalServiceResult
}
