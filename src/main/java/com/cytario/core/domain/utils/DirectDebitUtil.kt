/*
 * Singleton holder of a shared stream of direct debit events; mutableEvents is public, so callers
 * emit on it directly while others collect events.
 */
package com.cytario.core.domain.utils

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
class DirectDebitUtil @Inject constructor() {

    val mutableEvents = MutableSharedFlow<DirectDebitEvent>()
    val events = mutableEvents.asSharedFlow()



}
