package com.cytario.services.sso.users.domain.entity

/** The account's status (the profile's status code). */
enum class UserStatus

/** The account's verification level (the profile's status level code). */
enum class UserStatusLevel

/** Where the account's verification stands: its base or complex level accepted or rejected. */
enum class UserStatusDetail {
    ACCEPTED_BASE,
    REJECT_BASE,
    ACCEPTED_COMPLEX,
    REJECT_COMPLEX;

    companion object {
        /** The profile's status detail code (1 to 4, in the order above); null for any other. */
        fun fromCode(code: Int?): UserStatusDetail? = entries.getOrNull((code ?: 0) - 1)
    }
}
