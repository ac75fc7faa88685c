/*
 * Two singleton steps in a sealed hierarchy, so a when over them is exhaustive.
 */
package com.cytario.core.domain.model

sealed class AddAddressRequestStep {
    data object Step1 : AddAddressRequestStep()
    data object Step2 : AddAddressRequestStep()
}
