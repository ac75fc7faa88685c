/*
 * Renders the content of a screen for editing authorization info, as lambdas that callers invoke
 * later inside a top bar slot and a lazy list item. The top bar factory only forwards back presses
 * to the view model as an OnBackClicked action. The item lambda holds no state and reads
 * everything from the ui model, which flows one way into layout. First, verificationType chooses
 * which media cards to show: the image for 1, the image and video for 2, none otherwise. Next come
 * four label/value rows and a divider. Last, statusDetail chooses one of two sets of three
 * bulleted hints, or none.
 */
package com.cytario.authorization.presentation.edit_authorization_info

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.authorization.presentation.edit_authorization_info.component.AuthorizationEditInfoBox
import com.cytario.authorization.presentation.edit_authorization_info.component.VideoPlayerBox
import com.cytario.core.ui.drawImage
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProAuthorizationTopBar
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.sso.users.domain.entity.UserStatusDetail
import ir.myter.bit24.R

/**
 * Top bar content of the edit authorization info screen.
 */
fun EditAuthorizationInfoClickAction(
    viewModel: EditAuthorizationInfoScreenViewModel
): @Composable (EditAuthorizationInfoScreenUiModel?) -> Unit = { _ ->
    Bit24ProAuthorizationTopBar(
        trailingRes = R.string.editAuthorizationInfo,
        onBack = { viewModel.sendAction(EditAuthorizationInfoScreenUiActions.OnBackClicked) },
    )
}

/**
 * List item showing the submitted authorization info, its media and the
 * rejection hints for the user's status.
 */
fun EditAuthorizationInfoLambda(
    uiModel: EditAuthorizationInfoScreenUiModel
): @Composable LazyItemScope.() -> Unit = {
    AuthorizationEditInfoBox(
        Modifier,
        stringResource(R.string.authorizationInfo)
    ) {
        // The two ifs below are separate checks, not an else-if chain, but a single value can
        // match at most one of them. Any other value, such as 0 or 3, shows no media card, so the
        // name row sits directly under the box title.
        val verificationType =
            uiModel.verificationType
        // Read here but used only by the when at the end, where just REJECT_BASE and
        // REJECT_COMPLEX add content.
        val userStatusDetail =
            uiModel.statusDetail

        // Type 1: image only
        if (verificationType == 1) {
            // Large gaps above and below the card keep it apart from the box title and from the
            // first identity row.
            Spacer(
                modifier = Modifier
                    .height(currentProDimensions.spacingLarge)
            )
            // This card pads only left and right, so the image can reach its top and bottom edges,
            // while the type 2 cards pad on every side.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = Bit24Theme.currentColorSystem.cardBackground,
                        shape = RoundedCornerShape(currentProDimensions.cornerRadius)
                    )
                    .padding(horizontal = currentProDimensions.cardPadding),
                contentAlignment = Alignment.TopCenter
            ) {
                // align(CenterEnd) overrides the Box's TopCenter contentAlignment for this child.
                // The image may be narrower than mediaSize but never wider, and it is at least
                // imageMinHeight tall, so the card keeps that height even when the image measures
                // shorter.
                Bit24ProAsyncImage(
                    model = uiModel.authImage,
                    modifier = Modifier
                        .align(
                            alignment = Alignment.CenterEnd
                        )
                        .widthIn(max = currentProDimensions.mediaSize)
                        .heightIn(min = currentProDimensions.imageMinHeight),
                )
            }
            // Closes the media section with the same large gap used above it.
            Spacer(
                modifier = Modifier
                    .height(currentProDimensions.spacingLarge)
            )
        }

        // Type 2: image and video
        if (verificationType == 2) {
            // Same leading gap as type 1, so the title-to-media distance is the same for both
            // types.
            Spacer(
                modifier = Modifier
                    .height(currentProDimensions.spacingLarge)
            )
            // Same card styling as type 1, but with padding on all four sides.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = Bit24Theme.currentColorSystem.cardBackground,
                        shape = RoundedCornerShape(currentProDimensions.cornerRadius)
                    )
                    .padding(currentProDimensions.cardPadding),
                contentAlignment = Alignment.TopCenter
            ) {
                // Unlike type 1, the image here is set to a fixed thumbnailWidth by
                // thumbnailHeight size rather than bounds that follow the picture.
                Bit24ProAsyncImage(
                    model = uiModel.authImage,
                    modifier = Modifier
                        .align(
                            alignment = Alignment.CenterEnd
                        )
                        .width(currentProDimensions.thumbnailWidth)
                        .height(currentProDimensions.thumbnailHeight)
                        .widthIn(max = currentProDimensions.thumbnailMaxWidth)
                        .heightIn(min = currentProDimensions.thumbnailMinHeight),
                )
            }
            // Separates the image card from the video card by the same large gap used around them.
            Spacer(
                modifier = Modifier
                    .height(currentProDimensions.spacingLarge)
            )
            // The second card, for the video, uses the same background, corner radius and padding
            // as the image card above it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = Bit24Theme.currentColorSystem.cardBackground,
                        shape = RoundedCornerShape(currentProDimensions.cornerRadius)
                    )
                    .padding(currentProDimensions.cardPadding),
                contentAlignment = Alignment.TopCenter
            ) {
                // authVideo is nullable, and a null value is passed on as an empty string because
                // VideoPlayerBox takes a String. The player is at least mediaSize tall.
                VideoPlayerBox(
                    Modifier
                        .align(
                            alignment = Alignment.CenterEnd
                        )
                        .heightIn(min = currentProDimensions.mediaSize),
                    uiModel.authVideo ?: ""
                )
            }
            // Trailing gap before the identity rows, as in type 1.
            Spacer(
                modifier = Modifier
                    .height(currentProDimensions.spacingLarge)
            )
        }

        // In each identity row the value comes first and the label last. Row follows the layout
        // direction, so in a right-to-left layout the label shows at the start and the value after
        // it.
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) makes the value take the width left after the unweighted spacer and label
            // are measured, so the label keeps its natural width.
            Bit24ProText(
                modifier = Modifier.weight(1f),
                text = uiModel.name,
                style = currentTypography.body,
                color = Bit24Theme.currentColorSystem.textPrimary,
            )

            // Small horizontal gap between the value and its label.
            Spacer(
                modifier = Modifier
                    .width(currentProDimensions.spacingSmall)
            )

            // The colon is added in code, not stored in the string resource, so every locale shows
            // the same colon.
            Bit24ProText(
                text = stringResource(id = R.string.name) + ":",
                style = currentTypography.body,
                color = Bit24Theme.currentColorSystem.textSecondary,
            )
        }
        // Rows are separated by spacingSmall, which is tighter than the spacingLarge gaps around
        // media and the divider.
        Spacer(
            modifier = Modifier
                .height(currentProDimensions.spacingSmall)
        )
        // Last-name row, with the same value-then-label structure as the row above.
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weighted value again fills the width the label does not use.
            Bit24ProText(
                modifier = Modifier.weight(1f),
                text = uiModel.lastName,
                style = currentTypography.body,
                color = Bit24Theme.currentColorSystem.textPrimary,
            )

            Spacer(
                modifier = Modifier
                    .width(currentProDimensions.spacingSmall)
            )

            // Uses R.string.familyName as the label for lastName, with the colon added the same
            // way.
            Bit24ProText(
                text = stringResource(id = R.string.familyName) + ":",
                style = currentTypography.body,
                color = Bit24Theme.currentColorSystem.textSecondary,
            )
        }
        Spacer(
            modifier = Modifier
                .height(currentProDimensions.spacingSmall)
        )
        // National-code row. The value is shown as the ui model holds it, with no formatting here.
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Bit24ProText(
                modifier = Modifier.weight(1f),
                text = uiModel.nationalCode,
                style = currentTypography.body,
                color = Bit24Theme.currentColorSystem.textPrimary,
            )

            Spacer(
                modifier = Modifier
                    .width(currentProDimensions.spacingSmall)
            )

            Bit24ProText(
                text = stringResource(id = R.string.nationalCode) + ":",
                style = currentTypography.body,
                color = Bit24Theme.currentColorSystem.textSecondary,
            )
        }
        Spacer(
            modifier = Modifier
                .height(currentProDimensions.spacingSmall)
        )
        // Birth-date row. birthDate is already a String, so any date formatting happens before it
        // reaches this lambda.
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Bit24ProText(
                modifier = Modifier.weight(1f),
                text = uiModel.birthDate,
                style = currentTypography.body,
                color = Bit24Theme.currentColorSystem.textPrimary,
            )

            Spacer(
                modifier = Modifier
                    .width(currentProDimensions.spacingSmall)
            )

            Bit24ProText(
                text = stringResource(id = R.string.birthdate) + ":",
                style = currentTypography.body,
                color = Bit24Theme.currentColorSystem.textSecondary,
            )
        }
        // Large gap between the last identity row and the divider.
        Spacer(
            modifier = Modifier
                .height(currentProDimensions.spacingLarge)
        )
        // The divider and the gaps around it render for every status, so a status with no hints
        // leaves the box ending in this divider and a trailing gap.
        HorizontalDivider(
            color = Bit24Theme.currentColorSystem.divider
        )
        Spacer(
            modifier = Modifier
                .height(currentProDimensions.spacingLarge)
        )
        // Only two statuses add hints, and else renders nothing, so any other status leaves this
        // section empty.
        when (userStatusDetail) {
            // REJECT_BASE shows three hints, authEditImgeDescription1 to 3, with a medium spacer
            // between rows. Each row also pads spacingMedium top and bottom, so the gap between
            // two rows is padding plus spacer plus padding. For example, if spacingMedium is 8.dp,
            // rows are 24.dp apart.
            UserStatusDetail.REJECT_BASE -> {
                // spacedBy puts spacingMedium between the text and the bullet. Because the text is
                // weighted, the bullet keeps its size at the row's end edge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = currentProDimensions.spacingMedium),
                    horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingMedium),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The text fills the width the bullet does not use, so long hints take more
                    // lines instead of pushing the bullet off the row.
                    StyledText(
                        text = stringResource(id = R.string.authEditImgeDescription1),
                        style = currentTypography.body,
                        color = Bit24Theme.currentColorSystem.textSecondary,
                        modifier = Modifier.weight(1f)
                    )
                    // The ball drawable works as a bullet marker: a spacingLarge square with
                    // spacingExtraSmall padding above it. Since the row centres children
                    // vertically, that padding moves the icon slightly lower next to the text.
                    drawImage(
                        imageRes = R.drawable.ball,
                        modifier = Modifier
                            .padding(
                                top = currentProDimensions.spacingExtraSmall,
                            )
                            .size(currentProDimensions.spacingLarge)
                    )
                }
                // This spacer adds to the two row paddings, which gives REJECT_BASE its wider
                // rhythm between hints.
                Spacer(
                    modifier = Modifier
                        .height(currentProDimensions.spacingMedium)
                )
                // Second hint, laid out like the first.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = currentProDimensions.spacingMedium),
                    horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingMedium),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Same text styling and weight as the first hint, with the second description
                    // resource.
                    StyledText(
                        text = stringResource(id = R.string.authEditImgeDescription2),
                        style = currentTypography.body,
                        color = Bit24Theme.currentColorSystem.textSecondary,
                        modifier = Modifier.weight(1f)
                    )
                    // Same bullet size and offset as the first hint, so the markers line up.
                    drawImage(
                        imageRes = R.drawable.ball,
                        modifier = Modifier
                            .padding(
                                top = currentProDimensions.spacingExtraSmall,
                            )
                            .size(currentProDimensions.spacingLarge)
                    )
                }
                // Spacer before the third hint, matching the one above.
                Spacer(
                    modifier = Modifier
                        .height(currentProDimensions.spacingMedium)
                )
                // Third hint in the REJECT_BASE set.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = currentProDimensions.spacingMedium),
                    horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingMedium),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Last description of this set, with the same styling as the other two.
                    StyledText(
                        text = stringResource(id = R.string.authEditImgeDescription3),
                        style = currentTypography.body,
                        color = Bit24Theme.currentColorSystem.textSecondary,
                        modifier = Modifier.weight(1f)
                    )
                    // Same bullet as the other rows, which ends the REJECT_BASE section.
                    drawImage(
                        imageRes = R.drawable.ball,
                        modifier = Modifier
                            .padding(
                                top = currentProDimensions.spacingExtraSmall,
                            )
                            .size(currentProDimensions.spacingLarge)
                    )
                }
            }

            // REJECT_COMPLEX shows smartAuthEditDescription1 to 3 with no spacers between rows.
            // Two rows are therefore apart only by their paddings, for example 16.dp when
            // spacingMedium is 8.dp, which is tighter than REJECT_BASE.
            UserStatusDetail.REJECT_COMPLEX -> {
                // First hint row of this set, using the same text-then-bullet layout and paddings
                // as the REJECT_BASE rows.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = currentProDimensions.spacingMedium),
                    horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingMedium),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weighted text, as in the other set, so the bullet keeps a fixed width.
                    StyledText(
                        text = stringResource(id = R.string.smartAuthEditDescription1),
                        style = currentTypography.body,
                        color = Bit24Theme.currentColorSystem.textSecondary,
                        modifier = Modifier.weight(1f)
                    )
                    // Same ball bullet, size and top offset as the REJECT_BASE rows.
                    drawImage(
                        imageRes = R.drawable.ball,
                        modifier = Modifier
                            .padding(
                                top = currentProDimensions.spacingExtraSmall,
                            )
                            .size(currentProDimensions.spacingLarge)
                    )
                }
                // Follows the previous row directly, with only their vertical paddings between
                // them.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = currentProDimensions.spacingMedium),
                    horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingMedium),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Second description of this set.
                    StyledText(
                        text = stringResource(id = R.string.smartAuthEditDescription2),
                        style = currentTypography.body,
                        color = Bit24Theme.currentColorSystem.textSecondary,
                        modifier = Modifier.weight(1f)
                    )
                    // Bullet matching the row above.
                    drawImage(
                        imageRes = R.drawable.ball,
                        modifier = Modifier
                            .padding(
                                top = currentProDimensions.spacingExtraSmall,
                            )
                            .size(currentProDimensions.spacingLarge)
                    )
                }
                // Last row of this set, again with no spacer before it.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = currentProDimensions.spacingMedium),
                    horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingMedium),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Third description of this set.
                    StyledText(
                        text = stringResource(id = R.string.smartAuthEditDescription3),
                        style = currentTypography.body,
                        color = Bit24Theme.currentColorSystem.textSecondary,
                        modifier = Modifier.weight(1f)
                    )
                    // Bullet for the last hint, which closes the REJECT_COMPLEX section and the
                    // content of the box.
                    drawImage(
                        imageRes = R.drawable.ball,
                        modifier = Modifier
                            .padding(
                                top = currentProDimensions.spacingExtraSmall,
                            )
                            .size(currentProDimensions.spacingLarge)
                    )
                }
            }

            else -> {}
        }
    }
}
