/*
 * Marker type for the data a screen state carries; no members.
 */
package com.cytario.core.ui.viewmodel

interface UiModel
