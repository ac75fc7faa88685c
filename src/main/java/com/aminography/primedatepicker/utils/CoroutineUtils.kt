/*
 * Holds the main-thread and background coroutine dispatchers in one place for internal use.
 */
package com.aminography.primedatepicker.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

internal val mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main
internal val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
