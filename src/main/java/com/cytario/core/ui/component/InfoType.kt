/*
 * Sorts an optional UiText into four cases: Description and EmptyError hold only string resources,
 * EmptyError defaulting to R.string.empty, while Success can only ever carry null.
 */
package com.cytario.core.ui.component

import com.cytario.core.domain.UiText

import ir.myter.bit24.R

sealed class InfoType(open val info: UiText?) {

    data class Description(override val info: UiText.StringResource) : InfoType(info)

    data class Error(override val info: UiText) : InfoType(info)

    data class EmptyError(
        override val info: UiText.StringResource = UiText.StringResource(R.string.empty)
    ) : InfoType(info)

    data class Success(override val info: Nothing? = null) : InfoType(info)
}
