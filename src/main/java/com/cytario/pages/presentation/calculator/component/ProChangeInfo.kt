/*
 * Groups a price change's display strings, percentage and price, with its ProChangeSide direction.
 */
package com.cytario.pages.presentation.calculator.component

import androidx.compose.runtime.Stable
import com.cytario.core.domain.util.ProChangeSide

@Stable
data class ProChangeInfo(
    val percentage: String,
    val price: String,
    val changeSide: ProChangeSide,
)
