/*
 * Defines the two authorization choices, Manual and Smart. Each one bundles a title string, an
 * icon drawable and an ordered list of description strings, all as resource ids. Because the class
 * is sealed, a when over it can cover both cases without an else branch.
 */
package com.cytario.authorization.presentation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ir.myter.bit24.R
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * The annotations mark the ids as string and drawable resources, so lint can check what is passed
 * in.
 */
sealed class AuthorizationType(
    @param:StringRes val titleRes: Int,
    @param:DrawableRes val iconRes: Int,
    val descriptionResIds: PersistentList<Int>,
) {
    data object Manual : AuthorizationType(
        titleRes = R.string.evroVex,
        iconRes = R.drawable.verification_with_identity,
        descriptionResIds =
            persistentListOf(
                R.string.evroVexDesc1,
                R.string.evroVexDesc2,
            ),
    )

    data object Smart : AuthorizationType(
        titleRes = R.string.smartAuthorization,
        iconRes = R.drawable.automatic_verfication,
        descriptionResIds =
            persistentListOf(
                R.string.smartAuthorizationDesc1,
                R.string.smartAuthorizationDesc2,
            ),
    )
}
