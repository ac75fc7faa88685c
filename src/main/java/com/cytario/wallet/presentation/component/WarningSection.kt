/*
 * Renders lists of InfoModel warnings as three composables: two collapsible sections and one
 * single row. Each collapsible section keeps its own remembered isShown flag. A click on its
 * header flips the flag, and two things read it: the animated rotation of the header arrow and the
 * AnimatedVisibility that reveals the body. The flag is local to each call, so two sections never
 * share their expanded state. WarningSection holds no state; it passes the clicked model back
 * through its callback.
 */
package com.cytario.wallet.presentation.component

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEachIndexed
import androidx.compose.ui.util.fastMap

import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.wallet.presentation.InfoModel

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

@Composable
fun DepositCryptoWarningSection(
    modifier: Modifier,
    list: PersistentList<InfoModel>,
    label: String,
) {
    val context = LocalContext.current
    // remember keeps the flag across recompositions but not after the composable leaves
    // composition, so every section starts collapsed.
    val isShown = remember { mutableStateOf(false) }
    // Maps collapsed to 0 degrees and expanded to 180, and animates between them on each toggle
    // instead of jumping; the label only names the animation for tooling.
    val animatedIconRotation by animateFloatAsState(
        targetValue = if (isShown.value) 180f else 0f,
        label = "WalletDepositCryptoWarningSection:animatedIconRotation",
    )
    Column(
        modifier = modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Flipping the single flag drives both the arrow and the body, so they stay in step
        // without any extra wiring.
        ClickableItem(
            modifier = Modifier,
            onClick = {
                isShown.value = !isShown.value
            }
        ) {
            TextWithTailIcon(
                text = label,
                textStyle = Bit24Theme.typography.t13Regular
                    .copy(
                        color = Bit24Theme.currentColorSystem.T100,
                    ),
                icon = EquiNoxClientTheme.getThemeImageRes3x(
                    context = context,
                    baseResourceName = "vector_stake_drop_down",
                ),
                iconModifier = Modifier
                    .width(currentProDimensions.itemSpacing)
                    .aspectRatio(2.25f)
                    .rotate(animatedIconRotation),
                bodyModifier = Modifier
            )
        }
        AnimatedVisibility(
            visible = isShown.value,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(top = 17.dp),
                verticalArrangement = Arrangement.spacedBy(currentProDimensions.chipSpacing),
            ) {
                // A divider goes before every item except the first, so n items give n-1 dividers.
                // Because dividers are children of the spaced column, chipSpacing separates them
                // from the text as well. An empty list shows only the top padding.
                list.fastForEachIndexed { index, infoModel ->
                    if(index > 0){
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth(1f)
                                .height(1.dp)
                                .background(Bit24Theme.currentColorSystem.T900)
                        )
                    }
                    Text(
                        text = infoModel.value ?: "",
                        style = Bit24Theme.typography.t10Regular
                            .copy(
                                color = Bit24Theme.currentColorSystem.T700,
                            ),
                    )
                }

            }
        }
    }


}

@SuppressLint("LocalContextGetResourceValueCall")
@Composable
fun WarningSheet(
    modifier: Modifier,
    list: PersistentList<InfoModel>,
) {
    val context = LocalContext.current
    val isShown = remember { mutableStateOf(false) }
    // This is the reverse of the other section's mapping: 180 when collapsed, 0 when expanded. The
    // same drawable therefore starts flipped here.
    val topRowIconRotation by animateFloatAsState(
        targetValue = if (isShown.value) 0f else 180f,
        label = "warningSheet:topRowIconRotationAnimation",
    )
    // Order matters. The shadow comes before the clip and uses clip = false, so it is not cut off.
    // The clip then rounds only the top corners, and the rectangular background inside it takes on
    // those rounded corners. With reverseScrolling, a scroll offset of 0 aligns the content to the
    // bottom edge, so overflowing content first shows its end.
    Column(
        modifier = modifier
            .fillMaxWidth(1f)
            .shadow(currentProDimensions.cornerRadius, clip = false)
            .clip(
                shape = RoundedCornerShape(
                    topStart = currentProDimensions.cornerRadius,
                    topEnd = currentProDimensions.cornerRadius,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp,
                )
            )
            .background(
                color = Bit24Theme.currentColorSystem.bgRaised,
                shape = RectangleShape
            )
            .verticalScroll(
                state = rememberScrollState(),
            reverseScrolling = true),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ClickableItem(
            modifier = Modifier,
            shape = RectangleShape,
            onClick = {
                isShown.value = !isShown.value
            }
        ) {
            // The header text is looked up by key through stringResourceSafe rather than passed in
            // by the caller.
            TextWithTailIcon(
                text = stringResourceSafe(key = "maxi_dirham_whale_wallet_address"),
                textStyle = Bit24Theme.typography.t13Regular
                    .copy(
                        color = Bit24Theme.currentColorSystem.T100,
                    ),
                icon = EquiNoxClientTheme.getThemeImageRes(
                    context = context,
                    baseResourceName = "vector_stake_drop_down",
                ),
                iconModifier = Modifier
                    .width(currentProDimensions.placeholderWidth)
                    .aspectRatio(1.6f)
                    .rotate(topRowIconRotation),
                bodyModifier = Modifier
            )
        }
        AnimatedVisibility(
            visible = isShown.value,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f),
                verticalArrangement = Arrangement.spacedBy(currentProDimensions.chipSpacing),
            ) {
                // Each InfoModel becomes one shimmer header. A null models list falls back to an
                // empty list, and each nested entry is copied field by field into a
                // WalletCore24Header.
                list.fastForEachIndexed { index, infoModel ->
                    WalletCore24HeaderShimmer(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .padding(horizontal = currentProDimensions.verticalPadding)
                            .padding(bottom = currentProDimensions.itemSpacing),
                        clickable = false,
                        models = (infoModel.models ?: persistentListOf()).fastMap {
                            WalletCore24Header(
                                image = it.image,
                                title = it.title,
                                value = it.value,
                            )
                        }.toPersistentList(),
                    )

                }

            }
        }
    }
}

/**
 * Lays out one tappable title next to a small dot, both in textColor, and hands the same model
 * back to onClickClickable on tap.
 */
@Composable
fun WarningSection(
    modifier: Modifier,
    model: InfoModel,
    textColor: Color,
    onClickClickable: ((InfoModel) -> Unit),
){
    Row(
        modifier = modifier.fillMaxWidth(1f),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
    ) {
        // weight(1f) gives the title all the width left after the dot and the spacing. Whether a
        // tap is accepted depends on model.clickable.
        ClickableItem(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.CenterStart,
            clickable = model.clickable,
            onClick = {
                onClickClickable(model)
            },
        ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = model.title ?: "",
                    style = Bit24Theme.typography.t13SemiBold.copy(
                        color = textColor,
                    )
                )
        }

        // The padding comes first, so it lies outside the circle and shifts the dot down from the
        // row's vertical centre. The clip rounds the spacingXSmall square set by size, and the
        // rectangular background is drawn inside that circle.
        Box(
            modifier = Modifier
                .padding(top = currentProDimensions.itemSpacing)
                .clip(CircleShape)
                .background(
                    color = textColor,
                    shape = RectangleShape,
                )
                .size(currentProDimensions.spacingXSmall),
        )
    }
}
