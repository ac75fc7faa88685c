package com.cytario.services.sso.users.domain.entity

/**
 * Who banned a user: an admin (only support can lift it) or the system (the user may reactivate
 * the account, at once or after a wait).
 */
enum class UserBannedBy {
    ADMIN,
    SYSTEM,
}
