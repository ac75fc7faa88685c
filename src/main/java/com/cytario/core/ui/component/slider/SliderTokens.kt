/*
 * sliderHeight is a plain Float; the code gives it no unit.
 */
package com.cytario.core.ui.component.slider

object SliderTokens {
    val sliderHeight = 20f
}
