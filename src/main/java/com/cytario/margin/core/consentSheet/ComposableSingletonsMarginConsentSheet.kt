/*
 * Holds one composable lambda instance built from CreateGiftCardContent2 with argument 25.
 */
package com.cytario.margin.core.consentSheet

import androidx.compose.runtime.internal.composableLambdaInstance
import com.cytario.gift_card.presentation.create_gift_card.component.CreateGiftCardContent2

internal val `lambda-1` = composableLambdaInstance(846933457, false, CreateGiftCardContent2(25))
