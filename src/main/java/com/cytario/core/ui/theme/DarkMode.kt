/*
 * Holds the dark-mode flag that LocalDarkMode carries.
 */
package com.cytario.core.ui.theme

/**
 * Data class equality compares only the flag, so two instances with the same value are equal.
 */
data class DarkMode(val isDark: Boolean)
