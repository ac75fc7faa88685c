/*
 * Hour and minute with a Meridiem, kept as the create screen's selectedTime.
 */
package com.cytario.gift_card.presentation.create_gift_card

import com.cytario.gift_card.presentation.create_gift_card.component.Meridiem

data class SelectedTime(
    val hour: Int,
    val minute: Int,
    val meridiem: Meridiem,
)
