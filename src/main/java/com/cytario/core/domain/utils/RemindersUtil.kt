package com.cytario.core.domain.utils

import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
class RemindersUtil {
  /**
   * No replay or buffer, so events emitted before anyone collects are lost.
   */
  private val mutableEvents = MutableSharedFlow<TargetEvent>()
  val events = mutableEvents.asSharedFlow()
}
