/*
 * Renders the notice shown when a user's authorization has been rejected, in one of several forms
 * chosen by an integer kind. An instance is called as a composable body with a Composer and a
 * changed-flags Int. Kinds 0 and 2 build their layout in place. The other kinds hand the same
 * description and the two callbacks to other composables. In both in-place layouts, onCloseClick
 * is wired to the close button and onEditClick to the edit button, and a missing description is
 * replaced by a default string resource.
 */
package com.cytario.multi_wallet.presentation.tabs.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.renderImageWithBackground
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.gift_card.presentation.component.showGiftAuthorizationWarning
import com.cytario.multi_wallet.presentation.tabs.component.UserAuthorizationRejectedWarningDialog
import com.cytario.user.presentation.profile.AuthRejectedDialog
import ir.myter.bit24.R

/**
 * Holds everything the chosen layout needs, so the same object can be invoked again with a new
 * Composer and flags. Kind is fixed at construction and picks the branch on every call.
 */
class AuthorizationRejectedContentLambda(
    val kind: Int,
    val description: String?,
    val onCloseClick: () -> Unit,
    val onEditClick: () -> Unit,
) : Function2<Composer, Int, Unit> {
    /**
     * Composer is the current composition and changed carries the caller's flags. Only the low two
     * bits of changed are read here, and only by kinds 0 and 2.
     */
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // kind selects which content or restart call this lambda runs
        when (kind) {
            // The gate passes q two values taken from changed: bit 0, and whether bits 0–1 differ
            // from the pattern 2. For example, changed = 2 gives (0, false), changed = 0 gives (0,
            // true), and changed = 3 gives (1, true). The layout is emitted only when q returns
            // true.
            0 ->
                if (composer.q(changed and 1, changed and 3 != 2)) {
                    // Padding comes before clip and background in the chain, so the rounded,
                    // coloured area is inset from the full width by contentPadding on each side
                    // rather than spanning the edges.
                    Column(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = currentProDimensions().contentPadding)
                                .clip(shape = RoundedCornerShape(currentProDimensions().itemSpacing))
                                .background(color = Bit24Theme.currentColorSystem().dialogBackground),
                    ) {
                        // The close button sits at the start edge above the icon. It calls
                        // onCloseClick directly, so dismissing is left to the caller.
                        IconButton(
                            modifier = Modifier.padding(currentProDimensions().contentPadding).align(alignment = Alignment.Start),
                            buttonType = IconButtonType.Icon(),
                            icon = R.drawable.close_icon_new,
                            backgroundColor = Bit24Theme.currentColorSystem().dialogBackground,
                            curveType = CurveType.Full,
                            buttonSize = IconButtonSize.Medium,
                            onClick = onCloseClick,
                        )
                        // The warning icon takes the container size as its width and the icon size
                        // as its height, with tint, background and border colours from the theme.
                        renderImageWithBackground(
                            modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                            icon = R.drawable.ic_user_not_verified,
                            width = currentProDimensions().iconContainerSize,
                            height = currentProDimensions().iconSize,
                            tint = Bit24Theme.currentColorSystem().warningIconTint,
                            backgroundColor = Bit24Theme.currentColorSystem().warningIconBackground,
                            borderColor = Bit24Theme.currentColorSystem().warningIconBorder,
                        )
                        Spacer(modifier = Modifier.height(height = currentProDimensions().itemSpacing))
                        stringResourceText(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions().contentPadding),
                            text = R.string.authorization_rejected,
                            textStyle = currentTypography().title,
                            textAlign = TextAlign.Center,
                        )
                        Spacer(modifier = Modifier.height(height = currentProDimensions().titleSpacing))
                        // Only a null description falls back to the default resource. An empty
                        // string is kept and shows as an empty line, unlike kind 2 below, which
                        // also treats "" as missing.
                        val authorizationDescription =
                            description
                                ?: stringResource(id = R.string.authorization_rejected_description)
                        plainText(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions().contentPadding),
                            text = authorizationDescription,
                            textStyle = currentTypography().body,
                            characterColor = Bit24Theme.currentColorSystem().secondaryText,
                            textAlign = TextAlign.Center,
                        )
                        Spacer(modifier = Modifier.height(height = currentProDimensions().buttonTopSpacing))
                        // The edit button is centred and fires onEditClick; its label is passed as
                        // a resource id rather than a resolved string.
                        ProNewButton(
                            modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                            buttonSize = ButtonSize.Medium,
                            buttonType = ButtonType.Fill(backgroundColor = Bit24Theme.currentColorSystem().primaryButtonBackground),
                            labelRes = R.string.edit_authorization_info,
                            textStyle = currentTypography().button,
                            labelColor = Bit24Theme.currentColorSystem().primaryButtonText,
                            onClick = onEditClick,
                        )
                        // Bottom spacing keeps the button off the lower rounded edge of the
                        // column.
                        Spacer(modifier = Modifier.height(height = currentProDimensions().bottomSpacing))
                    }
                } else {
                    // Reached when q returns false: no layout is emitted for kind 0 on this call,
                    // and only F is called.
                    composer.F()
                }

            // Kinds 1, 3 and the default all delegate with the same three values. They get
            // updateChangedFlags(1) instead of the incoming changed, so this call's flags are not
            // forwarded to them.
            1 -> UserAuthorizationRejectedWarningDialog(description, onCloseClick, onEditClick, composer, updateChangedFlags(1))
            // The card form uses the same gate as kind 0, with the same reading of changed.
            2 ->
                if (composer.q(changed and 1, changed and 3 != 2)) {
                    // The Box stacks the content column and, after it, the close button, so the
                    // button is drawn over the column's top-end corner. Clip precedes background
                    // so the card colour follows the rounded corners.
                    Box(
                        modifier =
                            Modifier
                                .clip(shape = RoundedCornerShape(currentProDimensions().cardCornerRadius))
                                .background(color = Bit24Theme.currentColorSystem().cardBackground),
                        contentAlignment = Alignment.Center
                    ) {
                        // Column padding keeps the content inside the card, and each child is
                        // centred horizontally.
                        Column(
                            modifier =
                                Modifier
                                    .padding(currentProDimensions().contentPadding),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // This icon call passes no size or tint, so those come from whatever
                            // renderImageWithBackground uses when they are omitted.
                            renderImageWithBackground(
                                modifier = Modifier.padding(top = currentProDimensions().contentPadding, bottom = currentProDimensions().itemSpacing),
                                icon = R.drawable.ic_user_not_verified,
                                backgroundColor = Bit24Theme.currentColorSystem().warningIconBackground,
                                borderColor = Bit24Theme.currentColorSystem().warningIconBorder,
                            )
                            plainText(text = stringResource(id = R.string.yourAuthDeclined), textStyle = currentTypography().title)
                            // The description falls back for both null and empty. With description
                            // = "", isNullOrEmpty is true, takeIf yields null, and
                            // authNotVerifiedDesc is shown. The bottom padding of iconSize
                            // separates the text from the button.
                            plainText(
                                modifier =
                                    Modifier
                                        .padding(top = currentProDimensions().descriptionTopSpacing, bottom = currentProDimensions().iconSize),
                                text =
                                    description.takeIf { !it.isNullOrEmpty() }
                                        ?: stringResource(id = R.string.authNotVerifiedDesc),
                                textStyle = currentTypography().body,
                                characterColor = Bit24Theme.currentColorSystem().secondaryText,
                                textAlign = TextAlign.Center,
                            )
                            // A full-width edit button with a leading icon. Unlike kind 0, it
                            // takes an already resolved label string and an explicit background
                            // colour.
                            ProNewButton(
                                modifier = Modifier.fillMaxWidth(),
                                buttonSize = ButtonSize.Medium,
                                label = stringResource(id = R.string.editInfo_),
                                leadingIcon = R.drawable.ic_edit,
                                textStyle = currentTypography().button,
                                backgroundColor = Bit24Theme.currentColorSystem().editButtonBackground,
                                labelColor = Bit24Theme.currentColorSystem().editButtonText,
                                onClick = onEditClick,
                            )
                        }
                        // The close control uses custom sizing from the dimensions and is aligned
                        // to TopEnd of the Box, not the Column, so the column's padding does not
                        // shift it.
                        IconButton(
                            modifier =
                                Modifier
                                    .align(alignment = Alignment.TopEnd),
                            buttonType = IconButtonType.Icon(),
                            icon = R.drawable.ic_close,
                            curveType = CurveType.Full,
                            buttonSize =
                                IconButtonSize.Custom(
                                    size = currentProDimensions().iconContainerSize,
                                    padding = currentProDimensions().iconPadding,
                                    iconSize = currentProDimensions().iconSize,
                                ),
                            onClick = onCloseClick,
                        )
                    }
                } else {
                    // Reached when q returns false: no card is emitted for kind 2 on this call,
                    // and only F is called.
                    composer.F()
                }

            // Kind 3 uses AuthRejectedDialog. Every other value not matched above, negatives
            // included, falls through to showGiftAuthorizationWarning.
            3 -> AuthRejectedDialog(description, onCloseClick, onEditClick, composer, updateChangedFlags(1))
            else -> showGiftAuthorizationWarning(description, onCloseClick, onEditClick, composer, updateChangedFlags(1))
        }
    }
}
