/*
 * Marker type for user actions, such as an error state's retry.
 */
package com.cytario.core.ui.viewmodel

interface UiAction
