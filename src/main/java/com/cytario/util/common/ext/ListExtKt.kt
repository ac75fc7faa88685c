/*
 * Turns a nullable list into a persistent list, with an empty persistent list standing in for
 * null.
 */
package com.cytario.util.common.ext

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

inline fun <reified T> List<T>?.toPersistentList(): PersistentList<T> {
    return this?.toPersistentList() ?: persistentListOf()
}
