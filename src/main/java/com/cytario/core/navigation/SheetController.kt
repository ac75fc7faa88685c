/*
 * One shared visibility flag for a sheet, starting hidden; writers set mutableVisible, readers
 * collect visible.
 */
package com.cytario.core.navigation

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class SheetController @Inject constructor() {

    val mutableVisible = MutableStateFlow(false)

    val visible = mutableVisible.asStateFlow()

}
