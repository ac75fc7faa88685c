package com.cytario.core.domain.new_base

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Emits Loading, runs the task, emits Complete and then the task's result.
fun <T : BaseDomainModel> getDataResultFlow(
    task: suspend () -> DataResult<T>
): Flow<DataResult<T>> {
    // Collectors see Complete before the result, so they can stop the loading state first; if the
    // task throws, neither one is emitted.
    return flow {
        emit(DataResult.Loading())
        val result = task()
        emit(DataResult.Complete() )
        emit(result)
    }
}

/**
 * Returns null when the list is null, no error has the key, or that error has no reasons.
 */
fun firstReasonByKey(key: String, errors: List<Bit24Error>?): String? {
    return errors?.find { it.key == key }?.reasons?.firstOrNull()
}
