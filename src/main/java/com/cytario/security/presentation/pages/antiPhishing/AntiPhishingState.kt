package com.cytario.security.presentation.pages.antiPhishing

/** The phrase as stored: none set yet, set and on, or set and off. */
enum class AntiPhishingState {
    Default,
    Activated,
    Deactivated,
}
