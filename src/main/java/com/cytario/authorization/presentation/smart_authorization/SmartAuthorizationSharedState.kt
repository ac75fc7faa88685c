/*
 * Holds the front and back card images as bitmaps; either may be null.
 */
package com.cytario.authorization.presentation.smart_authorization

import android.graphics.Bitmap

data class SmartAuthorizationSharedState(
    val frontImage: Bitmap?,
    val backImage: Bitmap?,
)
