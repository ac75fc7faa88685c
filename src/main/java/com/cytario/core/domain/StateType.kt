package com.cytario.core.domain

/** The flow a two-factor setting applies to. */
enum class StateType {
    Login,
}
