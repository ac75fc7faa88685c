/*
 * Draws the icon of the given AppName inside a Box, sized by the current theme's icon dimension;
 * an instance is itself a composable BoxScope lambda, so it can be passed straight to a slot
 * expecting one.
 */
package com.cytario.invite_friends.presentation.component.inviteFriendsSheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.cytario.core.ui.AppName
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.theme.currentProDimensions

/**
 * The icon resource comes from appName.iconRes, and the size is read from currentProDimensions()
 * each time the icon composes.
 */
class ProClickableItemIcon(private val appName: AppName, private val mode: Int) : @Composable (BoxScope) -> Unit {

    @Composable
    override fun invoke(scope: BoxScope) {
        Box(Modifier) {
            when (mode) {
                0 -> {
                    renderImage(
                        modifier = Modifier.size(currentProDimensions().iconSize),
                        resource = appName.iconRes,
                    )
                }

                else -> {
                    renderImage(
                        modifier = Modifier.size(currentProDimensions().iconSize),
                        resource = appName.iconRes,
                    )
                }
            }
        }
    }
}
