package com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.*
import com.cytario.core.ui.component.Bit24ProIconButton
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.*
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.multi_wallet.BuildConfig
import com.cytario.multi_wallet.R
import com.cytario.multi_wallet.presentation.AuthWarningType
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin
import com.cytario.util.common.ext.*
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.isGreaterOrEqual
import com.dokar.sheets.BottomSheetValue
import kotlinx.coroutines.flow.collectLatest
import java.math.BigDecimal

@Composable
fun CryptoAssetDetailsSheet(
    asset: Asset?,
    navController: NavHostController,
    onToggleAuthorizationInProcessWarningDialog: () -> Unit,
    onToggleUserUnauthorizedWarningDialog: () -> Unit,
    onTogglesUserAuthorizationRejectedWarningDialog: () -> Unit,
    onToggleUserWithdrawLimitedWarningDialog: () -> Unit,
    onDepositClicked: (AssetCoin?) -> Unit,
    onWithdrawClicked: (AssetCoin?) -> Unit,
    onDismissSheet: () -> Unit,
) {
    val viewModel: CryptoAssetDetailsSheetViewModel = hiltViewModel()
    // Not keyed, so this holds the coin of the first asset shown. A later asset passed to the same
    // instance does not replace it, unlike the keyed value below.
    val assetCoin = remember {
        asset?.assetCoin
    }

    // Keyed on asset, so it is recomputed when the asset changes. A change of exactly zero counts
    // as positive because the check is greater-or-equal.
    val isChange24hrPositive = remember(asset) {
        mutableStateOf(
            ConversionUtil.parseBigDecimal(
                asset?.change24hr,
            ).isGreaterOrEqual(BigDecimal.ZERO),
        )
    }

    // Clears the view model's data when the sheet leaves composition, so the next opening does not
    // show the previous asset's state.
    DisposableEffect(Unit) {
        onDispose {
            viewModel.sendAction(CryptoAssetDetailsSheetUiAction.OnResetData)
        }
    }

    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    // Withdraw is opened once the sheet reports the expanded state
    LaunchedEffect(Unit) {
        // Withdraw is not opened straight from the button. The click goes to the view model, and
        // only an Expanded value from this flow calls onWithdrawClicked. collectLatest drops a
        // pending handler when a newer value arrives.
        viewModel.sheetValueFlow.collectLatest {
            if (it == BottomSheetValue.Expanded) {
                onWithdrawClicked(asset?.assetCoin)
            }
        }
    }

    LaunchedEffect(Unit) {
        // Each authorization warning from the view model maps to exactly one dialog toggle
        // supplied by the caller.
        viewModel.authWarningFlow.collectLatest {
            when (it) {
                AuthWarningType.UnAuthorized -> onToggleUserUnauthorizedWarningDialog()
                AuthWarningType.Rejected -> onTogglesUserAuthorizationRejectedWarningDialog()
                AuthWarningType.InProcess -> onToggleAuthorizationInProcessWarningDialog()
                AuthWarningType.WithdrawLimited -> onToggleUserWithdrawLimitedWarningDialog()
            }
        }
    }

    CommonScreen(
        navController = navController,
        viewState = uiState,
        uiEvent = viewModel.uiEvent,
        onEvent = viewModel::sendAction,
        onBackClick = { onDismissSheet() },
        isHeaderVisible = false,
    ) {
        val context = LocalContext.current
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(currentDimensions.XXL),
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(currentDimensions.PP),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    SubcomposeAsyncImage(
                        modifier = Modifier.size(dimensions.XXL),
                        model = ImageRequest.Builder(context)
                            .data(assetCoin?.path)
                            .size(128)
                            .build(),
                        contentDescription = "icon",
                        loading = {
                            ShimmerImage()
                        },
                    )
                    SpacerW()
                    labelMedium(
                        text = assetCoin?.currencyNameTitle ?: "",
                        weight = FontWeight.W600,
                    )
                    SpacerW()
                    // Hidden when the change is null or invalid, or equals the exact string "0.0".
                    // Other spellings of zero, such as "0" or "0.00", are still shown. When the
                    // label is shown, an extra spacer is added before it.
                    if (asset?.change24hr.isNullOrInValid().not() && asset?.change24hr != "0.0") {
                        SpacerW()
                        // The text shows at most 6 decimals. The colour comes from
                        // isChange24hrPositive, so zero uses the positive colour F2.
                        labelSmall(
                            text = asset?.change24hr.prettifyUnderDecimal(6),
                            weight = FontWeight.W600,
                            color = if (isChange24hrPositive.value) {
                                currentColorSystem.F2
                            } else {
                                currentColorSystem.E2
                            },
                        )
                    }
                }

                paragraphLarge(
                    text = assetCoin?.description,
                    weight = FontWeight.W400,
                    color = currentColorSystem.textPrimary,
                )
            }

            SpacerH(currentDimensions.XP)

            TitledRow(
                title = "${stringResource(R.string.market_cap)}:",
            ) {
                labelMedium(
                    text = "$ ${ConversionUtil.parseBigDecimal(asset?.assetCoin?.marketAmount, scale = null).prettify()}",
                    weight = FontWeight.W600,
                )
            }

            TitledRow(
                title = "${stringResource(R.string.available)}:",
            ) {
                labelMedium(
                    text = "${ConversionUtil.parseBigDecimal(asset?.balance, scale = null).prettify()} ${asset?.assetCoin?.currencyCode}",
                    weight = FontWeight.W600,
                )
            }

            TitledRow(
                title = "${stringResource(R.string.in_trade)}:",
            ) {
                labelMedium(
                    text = "${ConversionUtil.parseBigDecimal(asset?.blocked, scale = null).prettify()} ${asset?.assetCoin?.currencyCode}",
                    weight = FontWeight.W600,
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(currentDimensions.S),
            ) {
                paragraphLarge(
                    text = stringResource(R.string.supply),
                    weight = FontWeight.W400,
                )

                LargeSpacerH()

                // The bar runs from 0 up to the asset's total units. The current value is derived
                // from balance and blocked, without a percent sign.
                SegmentedProgressBar(
                    currentValue = Utility.calculatePercentageWithHiddenCharacterNew(
                        balance = asset?.balance.orEmpty(),
                        blocked = asset?.blocked.orEmpty(),
                        withPercentage = false,
                    ).calculatePercentage(),
                    startValue = 0.0,
                    endValue = ConversionUtil.parseBigDecimal(
                        asset?.totalUnits,
                    ).toDouble(),
                    chunks = assetCoin?.assetSegments
                        ?.filter { it.name.isNotNull() && it.percentage.isNotNull() }
                        ?.map {
                        ProgressBarChunkData(
                            data = assetCoin.currencyCode,
                            title = it.name.orEmpty(),
                            color = Color(
                                it.colorCode?.toColorInt()
                                    ?: "#FFFFFF".toColorInt(),
                            ),
                            percentage = it.percentage.orEmpty(),
                        )
                    }.orEmpty(),
                    minimumGapBetweenChunks = 12.dp,
                    chunkPadding = 1.5.dp,
                    isBackgroundShading = true,
                    shadingChunkIndex = assetCoin?.assetSegments
                        ?.filter { it.name.isNotNull() }
                        ?.indexOfFirst { it.id.isValid() && it.id?.toIntOrNull() == 3 },
                    handleTooltipClick = { },
                    icon = { currentColorSystem.toBrush2X() },
                    label = {
                        labelXSmall(
                            text = stringResource(R.string.total_supply),
                            weight = FontWeight.W400,
                        )
                    },
                )

                LargeSpacerH()

                TitledRow(
                    title = stringResource(R.string.circulating_supply),
                ) {
                    // Here the circulating units fill the balance slot and the total units fill
                    // the blocked slot, with the percent sign included.
                    labelMedium(
                        text = Utility.calculatePercentageWithHiddenCharacterNew(
                            balance = assetCoin?.circulatedUnits.orEmpty(),
                            blocked = assetCoin?.totalUnits.orEmpty(),
                            withPercentage = true,
                        ),
                        weight = FontWeight.W400,
                    )
                }
            }

            LargeSpacerH()

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = currentDimensions.P)
                    .padding(
                        bottom =
                            if (dimensions.isPhone) {
                                currentProDimensions.XS
                            } else {
                                currentProDimensions.XXXL
                            },
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Whether the withdraw and deposit buttons appear is fixed per build through
                // BuildConfig flags. The divider line is drawn only together with withdraw.
                if (BuildConfig.isWithdrawVisible) {
                    ClickableIconButton(
                        iconRes = R.drawable.euro_icon,
                        iconTint = currentColorSystem.textPrimary,
                        buttonState = ViewState.Content,
                        labelRes = R.string.withdraw,
                        iconButtonType = IconButtonType.Default,
                        onClick = {
                            viewModel.sendAction(CryptoAssetDetailsSheetUiAction.OnClickWithDraw)
                        },
                    )

                    SpacerW(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(1.dp)
                            .background(
                                brush = currentColorSystem.F1.toBrush(),
                            ),
                    )
                }

                if (BuildConfig.isDepositVisible) {
                    ClickableIconButton(
                        iconRes = R.drawable.down_arrow_icon_bordered,
                        iconTint = currentColorSystem.textPrimary,
                        buttonState = ViewState.Content,
                        labelRes = R.string.deposit,
                        iconButtonType = IconButtonType.Default,
                        onClick = {
                            onDepositClicked(assetCoin)
                            onDismissSheet()
                        },
                    )
                }
            }
        }
    }
}

// The row content is laid out before the title text
@Composable
fun TitledRow(
    modifier: Modifier = Modifier,
    title: String,
    content: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
        plainText(
            text = title,
            style = currentTypography.bodyMedium,
            color = Bit24Theme.colors.textPrimary,
        )
    }
}

@Composable
fun ClickableIconButton(
    modifier: Modifier = Modifier,
    iconButtonType: IconButtonType,
    iconRes: Int,
    iconTint: Color,
    labelColor: Color = Bit24Theme.colors.labelDefault,
    buttonState: ViewState,
    labelRes: Int,
    onClick: () -> Unit,
) {
    // The container and the inner icon button share the same onClick, so a tap on either starts
    // the same action. The container is enabled only in the Content state.
    ClickableItem(
        modifier = modifier,
        backgroundColor = Bit24Theme.colors.buttonBackground,
        enabled = buttonState is ViewState.Content,
        onClick = onClick,
    ) {
        Bit24ProIconButton(
            iconButtonType = iconButtonType,
            iconRes = iconRes,
            iconTint = iconTint,
            buttonState = buttonState,
            onClick = onClick,
        )
        plainText(
            text = stringResource(labelRes),
            style = currentTypography.bodyMedium,
            color = labelColor,
        )
    }
}
