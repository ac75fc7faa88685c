package com.cytario.core.domain.utils

import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
class DirectDebitUtil {

    /**
     * With no replay or buffer, events sent while nobody collects are lost.
     */
    private val mutableEvents = MutableSharedFlow<DirectDebitEvent>()
    val events = mutableEvents.asSharedFlow()



}
