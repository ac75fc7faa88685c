/*
 * Singleton that holds one shared stream of target events for all its users.
 */
package com.cytario.core.domain.utils

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
class RemindersUtil @Inject constructor() {
  /**
   * Default settings keep no replay, so events emitted with no collector are lost.
   */
  val mutableEvents = MutableSharedFlow<TargetEvent>()
  val events = mutableEvents.asSharedFlow()
}
