package com.cytario.core.domain.model

/** Which side of a two-option text switcher is selected. */
enum class TextSwitcherSide {
    Left,
    Right,
}
