/*
 * Common sealed parent for the Firebase and Metrix event and action types, with no members.
 */
package com.cytario.analytics.domain.model

sealed interface Bit24Event
