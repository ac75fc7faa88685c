@file:JvmName("DirectDebitUtilKt")

package com.cytario.core.domain.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

// Narrows a direct debit event stream to the events of type T.
inline fun <reified T : DirectDebitEvent> Flow<DirectDebitEvent>.subscribe(): Flow<T> =
  filter { it is T }.map { it as T }
