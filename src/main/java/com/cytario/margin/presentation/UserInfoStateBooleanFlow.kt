/*
 * Turns a user-info flow into a login flag flow; each collect starts a fresh collection of the
 * source.
 */
package com.cytario.margin.presentation

import com.cytario.core.domain.model.UserInfoState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted [UserInfoState] to its boolean flag.
 */
class UserInfoStateBooleanFlow(private val source: Flow<UserInfoState>) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    source.collect(Collector(collector))
  }

  private class Collector(private val downstream: FlowCollector<Boolean>) : FlowCollector<UserInfoState> {
    override suspend fun emit(value: UserInfoState) {
      // Every upstream value is forwarded, so repeated equal flags are not deduplicated.
      downstream.emit(value.isLoggedIn)
    }
  }
}
