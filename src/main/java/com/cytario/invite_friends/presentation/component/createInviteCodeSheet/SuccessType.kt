/*
 * Abstract base with two data subclasses, IsDefault and NoneDefault, that carry only an optional
 * message and differ by type alone.
 */
package com.cytario.invite_friends.presentation.component.createInviteCodeSheet

abstract class SuccessType(open val message: String?) {

    data class IsDefault(
        override val message: String?,
    ) : SuccessType(message)

    data class NoneDefault(
        override val message: String?,
    ) : SuccessType(message)
}
