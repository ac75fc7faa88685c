package com.cytario.core.domain.model

/** The app theme the user chose. */
enum class ThemeMode(val isDark: Boolean) {
    Light(false),
    Dark(true),
}
