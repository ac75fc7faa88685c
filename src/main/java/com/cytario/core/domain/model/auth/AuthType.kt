/*
 * Turns a numeric status code, with an optional name and mobile number, into one of a closed set
 * of account verification states. Each state passes fixed title, icon, navigation icon, status
 * icon and status text resource ids, plus the name and number, to the shared base constructor.
 * Callers can then read one set of fields whatever the state is. fromStatusCode is the entry
 * point, and the subclasses only choose which resources apply.
 */
package com.cytario.core.domain.model.auth

import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

/**
 * Every field has a default, so a state sets only the resources it shows. Unset ids stay null,
 * name and mobileNumber stay empty, and statusIconResId falls back to the clock icon.
 */
sealed class AuthType(
    val titleResId: Int? = null,
    val iconResId: Int? = null,
    val navigationIconResId: Int? = null,
    val name: String = "",
    val statusIconResId: Int = R.drawable.ic_user_with_clock,
    val mobileNumber: String = "",
    val statusTextResId: Int? = null,

    ) {
    // start forms
    data class Pending(//در انتظار تایید
        val mName: String,
        val mMobileNumber: String,
    ) : AuthType(
        iconResId = R.drawable.user_pending,
        statusTextResId = R.string.pendingForApproval,
        name = mName,
        mobileNumber = mMobileNumber,
    )

    /**
     * Banned and NotLoggedIn carry no data, so both expose all base defaults, including the clock
     * status icon.
     */
    data object Banned :AuthType()

    data class SelfieImage(//آپلود سلفی
        val mName: String,
        val mMobileNumber: String,
    ) : AuthType(
        titleResId = R.string.pendingForApproval,
        iconResId = R.drawable.user_pending,
        navigationIconResId = null,
        name = mName,
        mobileNumber = mMobileNumber,
    )

    data object NotLoggedIn : AuthType()

    /**
     * Only the number is kept here, so name stays empty for this state.
     */
    data class Registered(//ثبت نام شده
        val mMobileNumber: String,
    ) : AuthType(
        titleResId = R.string.verifyIdentity,
        navigationIconResId = null,
        mobileNumber = mMobileNumber,
        iconResId = R.drawable.ic_user_with_check
    )

    data class NeedCall(//تصاویر تایید نشده
        val mName: String,
        val mMobileNumber: String,
    ) : AuthType(
        titleResId = R.string.needToMakePhoneCall,
        navigationIconResId = null,
        iconResId = R.drawable.ic_phone_call,
        name = mName,
        mobileNumber = mMobileNumber,
    )

    data class AuthBaseInfo(//ثبت اطلاعات پایه و تصویر سلفی
        val mName: String,
        val mMobileNumber: String,
    ) : AuthType(
        titleResId = R.string.upgradeAccountLevel,
        statusIconResId = R.drawable.ic_user_with_check,
        navigationIconResId = R.drawable.arrow_left,
        statusTextResId = R.string.primaryLevelVerified,
        name = mName,
        mobileNumber = mMobileNumber,

        )

    /**
     * Differs from AuthBaseInfo only in its status icon; the title, navigation icon and status
     * text are the same.
     */
    data class CompleteAuthBaseInfo(//اطلاعات هویتی کامل شده اولیه
        val mName: String,
        val mMobileNumber: String,
    ) : AuthType(//->سطح تکمیل اطلاعات هویتی 1
        titleResId = R.string.upgradeAccountLevel,
        statusIconResId = R.drawable.user_with_check_blue,
        navigationIconResId = R.drawable.arrow_left,
        statusTextResId = R.string.primaryLevelVerified,
        name = mName,
        mobileNumber = mMobileNumber,

        )


    data class Rejected(//رد شده
        val mName: String,
        val mMobileNumber: String,
    ) : AuthType(
        titleResId = R.string.authDeclined,
        iconResId = R.drawable.ic_user_not_verified,
        navigationIconResId = null,
        name = mName,
        mobileNumber = mMobileNumber,

        )

    /**
     * Sets no title or main icon, so both read as null.
     */
    data class Accepted(
        val mName: String,
        val mMobileNumber: String,
    ) : AuthType(
        statusIconResId = R.drawable.check_blue_bg,
        name = mName,
        mobileNumber = mMobileNumber,
        statusTextResId = R.string.verified,
        navigationIconResId = null,
    )

    //end forms

    companion object {
        // The nullable name and number are passed through orPlaceholder with "-" before a state is
        // built. A null code, or any code not listed here such as 4, 5 or 12, yields NotLoggedIn
        // and drops the name and number.
        fun fromStatusCode(statusCode: Int?, mobileNumber: String?, name: String?): AuthType {
            return when (statusCode) {
                1 -> Registered(mobileNumber.orPlaceholder("-"))//ثبت نام شده

                2 -> AuthBaseInfo(name.orPlaceholder("-"), mobileNumber.orPlaceholder("-"))//اطلاعات کاربری را ثبت نکرده یا مرحله ثبت اطلاعات پایه رد شده

                3 -> SelfieImage(name.orPlaceholder("-"), mobileNumber.orPlaceholder("-"))//آپلود سلفی

                6 -> Pending(name.orPlaceholder("-"), mobileNumber.orPlaceholder("-"))//در انتظار بررسی

                7 -> Accepted(name.orPlaceholder("-"), mobileNumber.orPlaceholder("-"))//تایید شده

                8 -> Rejected(name.orPlaceholder("-"), mobileNumber.orPlaceholder("-"))//رد شده

                9 -> NeedCall(
                    name.orPlaceholder("-"),
                    mobileNumber.orPlaceholder("-")
                )//نمایش تصاویر تایید نشده

                // Code 10 maps to Banned and discards the name and number.
                10 -> Banned

                11 -> CompleteAuthBaseInfo(name.orPlaceholder("-"), mobileNumber.orPlaceholder("-"))

                else -> NotLoggedIn
            }
        }
    }
}
