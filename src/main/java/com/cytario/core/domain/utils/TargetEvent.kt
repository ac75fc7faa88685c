/*
 * Closed set of target events: one created, or all cleared.
 */
package com.cytario.core.domain.utils

sealed interface TargetEvent {
  data object Created : TargetEvent
  data object ClearedAll : TargetEvent
}
