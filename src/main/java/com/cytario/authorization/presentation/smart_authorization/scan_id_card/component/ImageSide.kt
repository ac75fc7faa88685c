/*
 * The two card sides to capture, each tied to its prompt string and picture; because the class is
 * sealed, a when over it needs only Front and Back.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_id_card.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ir.myter.bit24.R

sealed class ImageSide(
    @StringRes val stringResId: Int,
    @DrawableRes val drawableResId: Int,
) {

    data object Front : ImageSide(
        stringResId = R.string.pleasePutCardFrontInFrontOfCamera,
        drawableResId = R.drawable.card_front
    )

    data object Back : ImageSide(
        stringResId = R.string.pleasePutCardBackInFrontOfCamera,
        drawableResId = R.drawable.reverse_icon
    )
}
