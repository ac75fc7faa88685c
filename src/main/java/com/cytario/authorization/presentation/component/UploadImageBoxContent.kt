/*
 * Draws an image-upload box of fixed height and full width with a dashed border, which turns the
 * error color when hasError is set. Inside it, layers are stacked in the centre: a preview of the
 * chosen uri, a progress ring while loading, and an idle placeholder, each fading and scaling in
 * and out. The box calls selectImage only while it is empty and not loading, and a close button at
 * the top end calls deleteImage once an image is set. Progress comes from rotation in degrees,
 * animated and divided by 360, so 180 shows half a ring.
 */
package com.cytario.authorization.presentation.component

import android.net.Uri

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role

import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import com.cytario.core.ui.LoadingIndicator
import com.cytario.core.ui.drawImage
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions

import ir.myter.bit24.R

@Composable
fun UploadImageBoxContent(
    modifier: Modifier,
    uri: Uri?,
    hasError: Boolean,
    selectImage: () -> Unit,
    loading: Boolean,
    rotation: Float,
    deleteImage: () -> Unit
) {
    // The ring eases toward each new rotation value instead of jumping to it; for example, 90
    // degrees gives 0.25 progress.
    val angle by animateFloatAsState(
        targetValue = rotation,
        label = "angleAnimation"
    )

    // The preview dims to 20% opacity while loading and returns to full opacity when loading ends.
    val alpha by animateFloatAsState(
        targetValue = if (loading) 0.2f else 1f,
        label = "alphaAnimation"
    )

    // A single remembered interaction source lets the ripple state survive recompositions.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    // Remembered once: a 1.5 px stroke with dashes 10 px on and 6 px off, starting at phase 0.
    val style = remember {
        Stroke(
            width = 1.5f,
            pathEffect = PathEffect.dashPathEffect(
                floatArrayOf(
                    10f,
                    6f,
                ),
                phase = 0f,
            ),
        )
    }

    // The border uses the dashed color normally and the error color whenever hasError is true.
    val lineColor = if (hasError.not()) Bit24Theme.currentColorSystem.dashedBorder
    else Bit24Theme.currentColorSystem.errorBorder

    // Clicks are enabled only when uri is null and loading is false, which is exactly when the
    // idle placeholder is visible.
    Box(
        modifier = modifier
            .height(currentProDimensions.imageBoxSize)
            .fillMaxWidth()
            .drawBehind {
                // With no size given, drawRect covers the whole box, so the dashes trace its
                // bounds behind the content.
                drawRect(
                    color = lineColor,
                    style = style
                )
            }
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                role = Role.Button,
                onClick = selectImage,
                enabled = uri == null && loading.not()
            ),
        contentAlignment = Alignment.Center
    ) {
        // The preview stays visible while loading as long as a uri is set, so it shows dimmed
        // underneath the progress ring.
        AnimatedVisibility(
            uri != null,
            enter = fadeIn() + expandIn(),
            exit = fadeOut() + shrinkOut(),
        ) {
            // Coil loads the uri and shows a transparent loading indicator while fetching;
            // ContentScale.Fit keeps the whole image inside the box.
            SubcomposeAsyncImage(
                modifier = Modifier
                    .fillMaxWidth(),
                model = ImageRequest.Builder(LocalContext.current)
                    .data(uri)
                    .build(),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                loading = {
                    LoadingIndicator(modifier = Modifier.fillMaxSize(), backgroundColor = Color.Transparent)
                },
                alpha = alpha,
                error = {
                    // An image that can't be shown: the failed status's icon.
                    drawImage(modifier = Modifier.size(currentProDimensions.iconSize), imageRes = R.drawable.toast_error)
                }
            )
        }

        // The ring is centred by the Box and drawn over the preview, since later children are
        // drawn on top.
        AnimatedVisibility(
            visible = loading,
            enter = fadeIn() + expandIn(),
            exit = fadeOut() + shrinkOut(),
        ) {
            // The upload's progress: the sweep follows the animated angle.
            CircularProgressIndicator(progress = { angle / 360f }, color = Bit24Theme.currentColorSystem.primary)
        }

        // Visible only in the idle, empty state, the same condition under which clicks are
        // enabled.
        AnimatedVisibility(
            visible = loading.not() && uri == null,
            enter = fadeIn() + expandIn(),
            exit = fadeOut() + shrinkOut(),
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
            }
        }
        // The close button is not animated and appears as soon as a uri is set, even during
        // loading; the start and top padding move its icon in from the corner.
        if (uri != null) {
            Bit24ProNewIconButton(
                modifier = Modifier.align(Alignment.TopEnd),
                iconRes = R.drawable.close_icon_new,
                size = IconButtonSize.Small,
                type = IconButtonType.Icon(),
                curveType = CurveType.Full,
                containerColor = Color.Transparent,
                contentColor = Bit24Theme.currentColorSystem.closeIconTint,
                contentPadding = PaddingValues(
                    start = currentProDimensions.spacing,
                    top = currentProDimensions.spacing
                ),
                onClick = deleteImage
            )
        }
    }
}
