/*
 * Builds the birthday gift dialog and a separate rising-balloon animation. BirthdayGiftDialog
 * stacks BirthdayGiftHeader and BirthdayMissionCard inside a rounded white column. The header's
 * close button and the system dismiss both call onDismissRequest, while the card's button calls
 * onNavigateToClubPrizesTab. BalloonAnimation is not called from the dialog. It must be called
 * inside a BoxWithConstraints, whose maxWidth and maxHeight decide where five balloon images start
 * before they drift upward and sway sideways.
 */
package com.cytario.club.presentation.tab.award.component

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24ColorSystem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.services.club.domain.club.entities.BirthdayMission
import com.cytario.util.common.ext.orPlaceholder

import ir.myter.bit24.R

import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

/**
 * The parameter is a BoxWithConstraintsScope despite its name, and it is read only for its
 * maxWidth and maxHeight in pixels.
 */
@Composable
fun BalloonAnimation(modifier: BoxWithConstraintsScope) {

    val density = LocalDensity.current
    // yValue starts at the box's maximum height, so the balloons begin at its bottom edge. Because
    // it is remembered, later changes to the constraints do not reset it.
    var yValue by remember { mutableIntStateOf(with(density) { modifier.maxHeight.roundToPx() }) }

    // Moves the balloons up by 3 every 10 ms.
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) starts this loop once when the composable enters composition and
        // cancels it when the composable leaves.
        delay(10)
        // The loop has no exit and no lower bound, so yValue keeps falling below zero and the
        // balloons carry on past the top edge. At about 300 px per second, a 1000 px tall box is
        // crossed in roughly 3 s.
        while (true) {
            yValue -= 3
            yield()
            delay(10)
        }
    }

    // The list always has the same five entries in the same order, so every balloon keeps its own
    // remembered random values across recompositions.
    persistentListOf(
        R.drawable.balloon1,
        R.drawable.balloon2,
        R.drawable.balloon3,
        R.drawable.balloon4,
        R.drawable.balloon5
    ).forEach { res ->

        val randomX = remember { (0..with(density) { modifier.maxWidth.roundToPx() } - 50).random() }

        // The horizontal start position is remembered in the range 0 to maxWidth minus 50 px. The
        // remembered delay of 0 to 1500 is later divided by 3, which gives a vertical stagger of 0
        // to 500 px below yValue, so the balloons do not rise in a line.
        val randomDelay = remember { (0..1500).random() }


        // Despite its name, this value is used as the horizontal pixel offset. It moves linearly
        // from the balloon's start x to a random x in 1..50 over 1 to 2 s and then reverses, so
        // each balloon sways between its start position and a spot near the left edge.
        val rotation by rememberInfiniteTransition(label = "").animateValue(
            initialValue = randomX,
            targetValue = (1..50).random(),
            typeConverter = Int.VectorConverter,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = (1000..2000).random(),
                    easing = LinearEasing
                ),
                repeatMode = RepeatMode.Reverse
            ), label = ""
        )
        // Modifier.offset with a lambda reads yValue and rotation at placement time, so each 10 ms
        // step moves the image without recomposing it.
        renderImage(
            res = res,
            modifier = Modifier.offset {
                // For example, with yValue 800 and randomDelay 900, the balloon is drawn at y =
                // 800 + 300 = 1100 px.
                IntOffset(
                    rotation, yValue + randomDelay / 3
                )
            }
        )
    }
}

/**
 * bgColor.headerBackground fills the header and is also passed as the close button's content
 * color, so the button matches the header.
 */
@Composable
fun BirthdayGiftHeader(bgColor: Bit24ColorSystem, onClose: () -> Unit) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(bgColor.headerBackground)
    ) {
        // The close button sits at the top-start corner, and its only action is onClose.
        IconButton(
            modifier = Modifier.align(Alignment.Start)
                .padding(
                    start = Bit24Theme.dimensions.spacingTwelve,
                    top = Bit24Theme.dimensions.spacingTwelve
                ),
            buttonType = IconButtonType.Icon(Color.White),
            iconRes = R.drawable.close_icon_new,
            buttonSize = IconButtonSize.Custom(
                Bit24Theme.dimensions.xLarge,
                Bit24Theme.dimensions.iconSize,
                Bit24Theme.dimensions.large
            ),
            curveType = CurveType.Full,
            contentColor = bgColor.headerBackground,
            onClick = onClose
        )
        renderImage(
            modifier = Modifier
                .padding(horizontal = Bit24Theme.dimensions.spacingSixteen)
                .align(Alignment.CenterHorizontally),
            res = R.drawable.birthday_gift
        )
        // This spacer leaves a gap between the gift image and the bottom of the header.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(Bit24Theme.dimensions.spacingEight))
    }
}

/**
 * The composable emits a Column and a button as siblings rather than wrapping them together. The
 * enclosing layout therefore places the button; in BirthdayGiftDialog that layout is the outer
 * Column, which puts the button below the texts.
 */
@Composable
fun BirthdayMissionCard(
    birthdayMission: BirthdayMission,
    onClick: () -> Unit,
) {

    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(
            vertical = Bit24Theme.dimensions.large,
            horizontal = Bit24Theme.dimensions.spacingEight
        ),
        verticalArrangement = Arrangement.spacedBy(Bit24Theme.dimensions.columnSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The user's first name, passed through orPlaceholder("-"), fills the format argument of
        // the greeting string.
        plainText(
            text = stringResource(R.string.dearXUserHappyBirthday, birthdayMission.userFname.orPlaceholder("-")),
            textStyle = Bit24Theme.typography.titleDemiBold,
            textAlign = TextAlign.Center
        )
        // The score, passed through orPlaceholder("-"), fills the format argument of the score
        // headline.
        plainText(
            text = stringResource(
                R.string.XScoreForYourBirthday,
                birthdayMission.score.orPlaceholder("-")
            ),
            textStyle = Bit24Theme.typography.heading,
            textAlign = TextAlign.Center
        )
        stringResourceText(resId = R.string.birthdayGiftReceiveDescription,
            style = Bit24Theme.typography.captionDemiBold,
            color = Bit24Theme.currentColorSystem.textSecondary,
            textAlign = TextAlign.Center
        )
    }
    // The button's only action is the onClick it receives. Nothing here closes the dialog, so the
    // caller decides whether the dialog stays open.
    Bit24ProNewButton(
        buttonType = ButtonType.Fill(Bit24Theme.currentColorSystem.bgBrandPrimary),
        size = ButtonSize.Medium,
        iconRes = R.drawable.arrow_left,
        iconColor = Bit24Theme.currentColorSystem.iconWhitePrimaryText,
        curveType = CurveType.Full,
        textRes = R.string.getScore,
        textColor = Bit24Theme.currentColorSystem.textWhitePrimaryText,
        onClick = onClick,
    )
}


@Composable
fun BirthdayGiftDialog(
    modifier: Modifier = Modifier,
    birthdayMission: BirthdayMission,
    onNavigateToClubPrizesTab: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Both flags are set to true explicitly, so back press and outside taps both reach
    // onDismissRequest.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        ),
    ) {
        // clip comes before background so that the white fill follows the rounded corners; with
        // the order reversed, the fill would be painted square.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Bit24Theme.dimensions.large))
                .background(color = Bit24Theme.currentColorSystem.white)
        ) {
            BirthdayGiftHeader(
                bgColor = Bit24Theme.currentColorSystem,
                onClose = onDismissRequest,
            )
            // The card's button navigates through onNavigateToClubPrizesTab and does not call
            // onDismissRequest.
            BirthdayMissionCard(birthdayMission, onNavigateToClubPrizesTab)
        }
    }
}
