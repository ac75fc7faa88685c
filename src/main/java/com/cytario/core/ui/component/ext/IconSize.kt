package com.cytario.core.ui.component.ext

/**
 * Icon sizes of [SizedIcon], smallest first; each maps to one theme dimension.
 */
enum class IconSize {
    Smallest,
    Small,
    Medium,
    Large,
}
