/*
 * Defines the closed set of withdraw-type filter choices, each pairing a string resource label
 * with a code, where All carries a null code.
 */
package com.cytario.security.presentation.util

import androidx.annotation.StringRes
import ir.myter.bit24.R

sealed class WithdrawType(
    @StringRes val labelRes: Int,
    val code: String?
){
    data object All : WithdrawType(R.string.all,null)
    data object SafeAddresses : WithdrawType(R.string.safeAddresses,"1")
    data object NormalAddresses : WithdrawType(R.string.normalAddresses,"2")
}
