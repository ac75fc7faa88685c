/*
 * Two singleton variants whose fixed kycName becomes the type parameter of the kyc_type event.
 */
package com.cytario.analytics.domain.model

sealed class FirebaseEventKYCType(val kycName: String) {
    companion object
    data object Intelligent : FirebaseEventKYCType(kycName = "intelligent_kyc")
    data object Manual : FirebaseEventKYCType(kycName = "manual_kyc")
}
