/*
 * Routes one three-argument function object to one of many small composable bodies, chosen by an
 * integer screen id and drawn for the model object the instance was built with. invoke casts the
 * held model to the type its branch expects and casts the first argument to the receiver that
 * branch's body runs on, either a layout scope, a tab-position list or a nullable ui model. It
 * passes the second and third arguments through unchanged as the Composer and the change-flag Int.
 * composeContent then calls the composable body with those three values. Model and screen id are
 * fixed at construction, so one instance always takes the same branch; a mismatched model or
 * argument type fails with a ClassCastException at the first cast. Branch 3 draws nothing and
 * instead logs an analytics event and requests navigation.
 */
package app.addaddress.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.zIndex
import com.cytario.analytics.domain.model.WebEngageAction
import com.cytario.auth.presentation.login.screen.two_fa_confirmation.LoginTwoFaConfirmationScreenViewModel
import com.cytario.authorization.presentation.component.AuthorizationTopBar
import com.cytario.authorization.presentation.manual_authorization.ManualAuthorizationScreenUiModel
import com.cytario.authorization.presentation.manual_authorization.ManualAuthorizationScreenViewModel
import com.cytario.authorization.presentation.smart_authorization.preview_id_card.SmartAuthorizationPreviewIdCardScreenUiModel
import com.cytario.authorization.presentation.smart_authorization.preview_id_card.SmartAuthorizationPreviewIdCardScreenViewModel
import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiModel
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiModel
import com.cytario.bot.presentation.create.view.BotMarketPriceDetails
import com.cytario.bot.presentation.list.infinity_grid.InfinityBotsListUiModel
import com.cytario.bot.presentation.list.infinity_grid.InfinityGridBotsListViewModel
import com.cytario.bot.presentation.list.martingale.MartingaleBotsListUiModel
import com.cytario.bot.presentation.list.martingale.MartingaleBotsListViewModel
import com.cytario.bot.presentation.list.smart_rebalance.SmartRebalanceBotsListUiModel
import com.cytario.bot.presentation.list.smart_rebalance.SmartRebalanceBotsViewModel
import com.cytario.bot.presentation.list.spot_grid.SpotGridBotsListUiModel
import com.cytario.bot.presentation.list.spot_grid.SpotGridBotsListViewModel
import com.cytario.bot.presentation.list.view.BotsListHeader
import com.cytario.bot.presentation.ranking.components.lastUpdatedTimeSection
import com.cytario.bot.presentation.ranking.tabs.infinity_grid.InfinityGridRankingTabUiModel
import com.cytario.bot.presentation.ranking.tabs.martingale.MartingaleRankingTabUiModel
import com.cytario.bot.presentation.ranking.tabs.smart_rebalance.SmartRebalanceRankingTabUiModel
import com.cytario.bot.presentation.ranking.tabs.spot_grid.SpotGridRankingTabUiModel
import com.cytario.club.presentation.ClubMainScreenUiModel
import com.cytario.club.presentation.ClubMainScreenViewModel
import com.cytario.club.presentation.component.Bit24ProClubTopBar
import com.cytario.club.presentation.component.CustomIndicator
import com.cytario.club.presentation.core.ClubTab
import com.cytario.club.presentation.tab.history.HistoryTabUiModel
import com.cytario.club.presentation.tab.history.HistoryTabViewModel
import com.cytario.club.presentation.tab.history.component.ScoreHistoryTabRow
import com.cytario.club.presentation.tab.history.core.ScoreHistoryTab
import com.cytario.core.domain.asString
import com.cytario.core.domain.model.profile.Profile
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.presentation.coins_pair_chooser.CoinsPairChooserUiModel
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.drawImage
import com.cytario.core.ui.component.BadgeType
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProTextKt
import com.cytario.core.ui.component.CheckBoxSize
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.NewBadge
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.dual_investment.presentation.history.HistoryModel
import com.cytario.dual_investment.presentation.history.LabelValue
import com.cytario.security.presentation.pages.add_address.AddAddressModel
import com.cytario.security.presentation.pages.pin_code_settings.PinCodeRequestTime
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsSortType
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalancePeriodTimeType
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceUserAsset
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.rebalancePeriodTimeText
import com.cytario.services.club.domain.club.entities.ClubMission
import com.cytario.services.dual_investment.domain.entity.Coin
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContract
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.intOrDefault
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.truncateDecimals
import ir.myter.bit24.R
import kotlin.NoWhenBranchMatchedException

/**
 * Shared body for several screen contents; [screenId] selects which one runs for [model].
 */
class ComposeContentLambda(val model: Any?, val screenId: Int) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Arguments arrive in a fixed order: the receiver or nullable ui model first, then the
     * Composer, then the change-flag Int. Each branch reads the first argument as a different
     * type, so the caller must match screenId. For example, screenId 9 needs a BoxScope first and
     * a RebalancePeriodTimeType model. Any other combination throws ClassCastException before
     * anything is drawn.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Ids 0 through 28 have their own branches. Every other value, including negatives, falls
        // to the else branch, which expects a HistoryModel.
        when (screenId) {
            0 -> {
                // The url handed to the image is null whenever the address has no coin.
                val address = model as AddAddressModel
                // p1 must be the RowScope of the Row that hosts this icon, and the icon is sized
                // with the theme icon size.
                composeContent(p1 as RowScope, p2, p3) {
                    Bit24ProAsyncImage(
                        modifier = Modifier.size(currentProDimensions().iconSize),
                        url = address.coin?.imageUrl
                    )
                }
            }

            1 -> {
                // The model is the request-time option whose titleRes becomes the text of a
                // full-width row.
                val time = model as PinCodeRequestTime
                // p1 must be a BoxScope. The text gets both the horizontal and the vertical theme
                // padding and the secondary text colour.
                composeContent(p1 as BoxScope, p2, p3) {
                    Bit24ProTextKt(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(currentProDimensions().horizontalPadding, currentProDimensions().verticalPadding),
                        text = time.titleRes,
                        style = currentTypography().bodyMedium, color = Bit24Theme.currentColorSystem().textSecondary
                    )
                }
            }

            2 -> {
                // Draws one direct-debit contract as a row: an optional inactive badge, then the
                // bank name and daily limit, then the bank logo.
                val contract = model as DirectDebitContract
                composeContent(p1 as BoxScope, p2, p3) {
                    // Start arrangement keeps the badge at the leading edge, and vertical centring
                    // lines up the badge, text column and logo.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(currentProDimensions().spacingSmall, currentProDimensions().itemVerticalPadding),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The badge appears only when isActive is exactly false. A null isActive
                        // shows no badge, the same as true.
                        if (contract.isActive == false)
                            NewBadge(
                                type = BadgeType.Text(
                                    text = stringResource(R.string.inactive),
                                    textColor = Bit24Theme.currentColorSystem().textInfo,
                                    padding = PaddingValues(horizontal = currentProDimensions().spacingXSmall)
                                ),
                                backgroundColor = Bit24Theme.currentColorSystem().badgeBackground
                            )
                        // With weight 1f, the column takes all the width left by the badge and the
                        // logo. Its End alignment pushes both text lines toward the logo side.
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.End
                        ) {
                            // A missing bank or bank name falls back to the "-" placeholder
                            // through orPlaceholder.
                            StyledText(
                                text = contract.bank?.name.orPlaceholder("-"),
                                style = currentTypography().bodySmall, color = Bit24Theme.currentColorSystem().textPrimary
                            )
                            // Builds the label, a space, then the limit. A null maxDailyAmount
                            // becomes "-" before formatWithGrouping, so grouping also receives the
                            // placeholder rather than a number.
                            StyledText(
                                text = stringResource(id = R.string.maxTodayDirectDebitAmount) + " " + contract.maxDailyAmount.orPlaceholder(
                                    "-"
                                ).formatWithGrouping(),
                                style = currentTypography().caption, color = Bit24Theme.currentColorSystem().textSecondary
                            )
                        }

                        // Fixed extra-small gap between the text column and the logo.
                        Spacer(modifier = Modifier.width(currentProDimensions().spacingXSmall))
                        // A null bank passes a null logo url to the image component.
                        Bit24ProAsyncImage(
                            modifier = Modifier.size(currentProDimensions().largeIconSize),
                            url = contract.bank?.logoUrl
                        )

                    }
                }
            }

            3 -> {
                // This branch calls no composable. It uses model as the login two-factor view
                // model and p1 as an optional profile, and it runs its two steps in order on every
                // invoke.
                val viewModel = model as LoginTwoFaConfirmationScreenViewModel
                (p1 as Profile?)?.let {
                    // Each nullable profile field is sent as an empty string when null, so the
                    // event always carries all six fields.
                    viewModel.analyticsRepository.logEvent(
                        WebEngageAction.SendUserData(
                            userId = it.userId.orEmpty(),
                            firstName = it.firstName.orEmpty(),
                            lastName = it.lastName.orEmpty(),
                            nationalId = it.nationalId.orEmpty(),
                            phoneNumber = it.phoneNumber.orEmpty(),
                            mail = it.email.orEmpty()
                        )
                    )
                }
                // Requests navigation to the home route through the view model's loose-state
                // channel. Both route arguments and the true flag go to LooseState.Navigation as
                // they stand.
                viewModel.sendLooseState(LooseState.Navigation(NavRoutes.HomeNav, NavRoutes.HomeNav, true))
            }

            4 -> {
                // The view model is captured at construction, so its callbacks reach that one
                // instance.
                val viewModel = model as ManualAuthorizationScreenViewModel
                // The nullable ui model is the receiver here, but the body never reads it; only
                // the view-model callbacks are wired.
                composeContent(p1 as ManualAuthorizationScreenUiModel?, p2, p3) {
                    // Navigation and info taps forward to onBackClick and onInfoClick on the held
                    // view model.
                    AuthorizationTopBar(
                        topBarText = stringResource(id = R.string.normalAuthorization_),
                        onNavigationButtonClick = { viewModel.onBackClick() },
                        onInfoClick = { viewModel.onInfoClick() }
                    )
                }
            }

            5 -> {
                // The ui model supplies the info message shown beside the icon.
                val uiModel = model as ManualAuthorizationScreenUiModel
                // p1 must be the AnimatedVisibilityScope of the visibility block that shows this
                // info row.
                composeContent(p1 as AnimatedVisibilityScope, p2, p3) {
                    // Starts at 1 and is remembered across recompositions. onTextLayout below
                    // overwrites it after each layout pass.
                    val lineCount = remember { mutableIntStateOf(1) }
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Extra-small space above the info row.
                        Spacer(modifier = Modifier.height(currentProDimensions().spacingXSmall))
                        // Example: a message that fits on one line keeps the icon vertically
                        // centred. Once the message wraps to 2 lines, lineCount becomes 2 and the
                        // row switches to Top alignment. The first frame always uses 1, because
                        // layout has not reported a count yet.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(currentProDimensions().spacingXXSmall, Alignment.End),
                            verticalAlignment = if (lineCount.intValue != 1) Alignment.Top else Alignment.CenterVertically
                        ) {
                            // maxLines of 2 caps the reported lineCount at 2 and ellipsizes
                            // anything longer. A null info or message shows "-".
                            StyledText(
                                modifier = Modifier.weight(1f),
                                text = uiModel.info?.message?.asString().orPlaceholder("-"),
                                style = currentTypography().caption,
                                color = Bit24Theme.currentColorSystem().textInfo,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                                onTextLayout = {
                                    lineCount.intValue = it.lineCount
                                }
                            )

                            // The icon is sized with the horizontalPadding dimension, not an icon
                            // size, and is rotated 180 degrees.
                            Bit24ProIcon(
                                modifier = Modifier
                                    .size(currentProDimensions().horizontalPadding)
                                    .rotate(180f),
                                iconRes = R.drawable.info_white_bg,
                                tint = Bit24Theme.currentColorSystem().infoIconTint,
                            )
                        }

                    }
                }
            }

            6 -> {
                // The view model is captured once, and the back button below calls its
                // onBackClick.
                val viewModel = model as SmartAuthorizationPreviewIdCardScreenViewModel
                // The nullable ui model is the receiver but is not read by the top bar.
                composeContent(p1 as SmartAuthorizationPreviewIdCardScreenUiModel?, p2, p3) {
                    // A Box stacks its children, so the button and the title are aligned
                    // independently inside the same padded, full-width area.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = currentProDimensions().verticalPadding)
                            .padding(horizontal = currentProDimensions().horizontalPadding)
                    ) {
                        // The button sits at the centre of the end edge. Its transparent
                        // background leaves only the tinted arrow visible.
                        IconButton(
                            modifier = Modifier.align(Alignment.CenterEnd),
                            type = IconButtonType.Icon(),
                            iconRes = R.drawable.ic_arrow_back,
                            size = IconButtonSize.Custom(
                                currentProDimensions().largeIconSize,
                                currentProDimensions().mediumIconSize,
                                currentProDimensions().largeIconSize
                            ),
                            curve = CurveType.Full,
                            backgroundColor = Color.Transparent,
                            tint = Bit24Theme.currentColorSystem().iconTint,
                            onClick = { viewModel.onBackClick() },
                        )
                        // The title is aligned to the exact centre of the Box, whatever the button
                        // occupies.
                        StyledText(
                            modifier = Modifier.align(Alignment.Center),
                            text = stringResource(R.string.confirmImage),
                            style = currentTypography().titleSmall,
                            color = Bit24Theme.currentColorSystem().textPrimary,
                        )
                    }
                }
            }

            7 -> {
                // The martingale creation ui model supplies the market price figures.
                val uiModel = model as CreateMartingaleUiModel
                // p1 must be the AnimatedVisibilityScope that reveals the price details.
                composeContent(p1 as AnimatedVisibilityScope, p2, p3) {
                    // apply makes openPrice, volume, highPrice and info resolve against the ui
                    // model.
                    uiModel.apply {
                        // digits receives the quote coin symbol, or "-" when info, market,
                        // quoteCoin or symbol is null along the chain.
                        BotMarketPriceDetails(
                            modifier = Modifier.padding(horizontal = currentProDimensions().horizontalPadding),
                            openPrice = openPrice,
                            volume = volume,
                            highPrice = highPrice,
                            digits = info?.market?.quoteCoin?.symbol.orPlaceholder("-"),
                        )
                    }
                }
            }

            8 -> {
                // marketInformation is read once when invoke runs, outside the composable body, so
                // the body draws that captured object.
                val information = (model as CreateSmartReBalanceUiModel).marketInformation
                // p1 must be the AnimatedVisibilityScope that reveals the price details.
                composeContent(p1 as AnimatedVisibilityScope, p2, p3) {
                    information.apply {
                        // Same details component as branch 7, but quoteSymbol is passed as digits
                        // directly, with no placeholder step.
                        BotMarketPriceDetails(
                            modifier = Modifier.padding(horizontal = currentProDimensions().horizontalPadding),
                            openPrice = openPrice, volume = volume, highPrice = highPrice, digits = quoteSymbol,
                        )
                    }
                }
            }

            9 -> {
                // Draws the label for one rebalance period option.
                val type = model as RebalancePeriodTimeType
                composeContent(p1 as BoxScope, p2, p3) {
                    // The text comes from the rebalancePeriodTimeText extension, in caption style
                    // with the secondary colour.
                    StyledText(
                        text = type.rebalancePeriodTimeText(),
                        style = currentTypography().caption,
                        color = Bit24Theme.currentColorSystem().textSecondary
                    )
                }
            }

            10 -> {
                // Draws one chip for a selected rebalance asset, with its name, amount and a close
                // icon.
                val asset = model as SmartRebalanceUserAsset
                composeContent(p1 as BoxScope, p2, p3) {
                    // Chip padding goes on the row, and the text adds its own horizontal chip
                    // padding again inside it.
                    Row(
                        modifier = Modifier.padding(
                            horizontal = currentProDimensions().chipHorizontalPadding,
                            vertical = currentProDimensions().chipVerticalPadding
                        ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // decimals is a string; a non-numeric value becomes 0 before
                        // truncateDecimals sees it. Example: decimals "2" passes 2 with the
                        // amount's plain string, while "x" passes 0. The grouped result is wrapped
                        // in parentheses after the coin name.
                        StyledText(
                            modifier = Modifier.padding(horizontal = currentProDimensions().chipHorizontalPadding),
                            text = "${asset.coinName} (${
                                truncateDecimals(
                                    asset.decimals.toIntOrNull() ?: 0,
                                    asset.customInvestmentAmount2.toPlainString()
                                ).formatWithGrouping()
                            })",
                            style = currentTypography().caption,
                            color = Bit24Theme.currentColorSystem().textSecondary
                        )

                        // Close icon tinted with the secondary icon colour, with end padding. This
                        // body attaches no click handler to it.
                        drawImage(
                            modifier = Modifier.padding(end = currentProDimensions().chipEndPadding),
                            imageRes = R.drawable.close_icon_new,
                            colorFilter = ColorFilter.tint(Bit24Theme.currentColorSystem().iconSecondaryTint)
                        )
                    }
                }
            }

            11 -> {
                // The held list view model receives the header's switch changes.
                val viewModel = model as InfinityGridBotsListViewModel
                // The receiver is the nullable ui model, so this?. below covers both a null model
                // and null fields.
                composeContent(p1 as InfinityBotsListUiModel?, p2, p3) {
                    // "0" is the receiver string for intOrDefault, which also receives the
                    // nullable bot count. The switch reads false unless switchValue is exactly
                    // true.
                    BotsListHeader(
                        botCount = "0".intOrDefault(this?.botCount),
                        switchValue = this?.switchValue == true,
                        changeHandler = { viewModel.onSwitchChanged(it) }
                    )
                }
            }

            12 -> {
                // Martingale list header: same wiring as branch 11.
                val viewModel = model as MartingaleBotsListViewModel
                composeContent(p1 as MartingaleBotsListUiModel?, p2, p3) {
                    // Same header as branch 11, but with "-" as the receiver string for
                    // intOrDefault.
                    BotsListHeader(
                        botCount = "-".intOrDefault(this?.botCount),
                        switchValue = this?.switchValue == true,
                        changeHandler = { viewModel.onSwitchChanged(it) }
                    )
                }
            }

            13 -> {
                // Smart rebalance list header: same wiring as branch 11.
                val viewModel = model as SmartRebalanceBotsViewModel
                composeContent(p1 as SmartRebalanceBotsListUiModel?, p2, p3) {
                    // The receiver string for intOrDefault is empty here. A null model or switch
                    // value still shows the switch off.
                    BotsListHeader(
                        botCount = "".intOrDefault(this?.botCount),
                        switchValue = this?.switchValue == true,
                        changeHandler = { viewModel.onSwitchChanged(it) }
                    )
                }
            }

            14 -> {
                // Spot grid list header: same wiring as branch 11.
                val viewModel = model as SpotGridBotsListViewModel
                composeContent(p1 as SpotGridBotsListUiModel?, p2, p3) {
                    // Uses "-" as the intOrDefault receiver, like the martingale branch. Switch
                    // changes go to onSwitchChanged.
                    BotsListHeader(
                        botCount = "-".intOrDefault(this?.botCount),
                        switchValue = this?.switchValue == true,
                        changeHandler = { viewModel.onSwitchChanged(it) }
                    )
                }
            }

            15 -> {
                // Draws the label for one ranking sort option.
                val sortType = model as RatingBotsSortType
                composeContent(p1 as BoxScope, p2, p3) {
                    // No colour is passed here, unlike the other text rows, so the text
                    // component's own colour applies.
                    Bit24ProTextKt(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(currentProDimensions().horizontalPadding, currentProDimensions().verticalPadding),
                        text = when (sortType.ordinal) {
                            // Ordinal 0 takes the first label. Any ordinal above 2 reaches the
                            // else branch and throws NoWhenBranchMatchedException.
                            0 -> R.string.most_copies
                            1 -> R.string.maximum_total_profit
                            2 -> R.string.highest_annual_profit
                            else -> throw NoWhenBranchMatchedException()
                        },
                        style = currentTypography().bodyMedium
                    )
                }
            }

            16 -> {
                // Infinity grid ranking tab: draws the last-updated line as a lazy list item.
                val uiModel = model as InfinityGridRankingTabUiModel
                // p1 must be the LazyItemScope of the list item hosting the section.
                composeContent(p1 as LazyItemScope, p2, p3) {
                    // The loading flag comes from the paging state. A null updateDataTime shows
                    // "---".
                    lastUpdatedTimeSection(
                        isLoading = uiModel.pagingState.isLoading,
                        lastUpdateDate = uiModel.updateDataTime ?: "---"
                    )
                }
            }

            // Martingale ranking tab: same section and fallbacks as branch 16.
            17 -> {
                val uiModel = model as MartingaleRankingTabUiModel
                composeContent(p1 as LazyItemScope, p2, p3) {
                    lastUpdatedTimeSection(
                        isLoading = uiModel.pagingState.isLoading,
                        lastUpdateDate = uiModel.updateDataTime ?: "---"
                    )
                }
            }

            // Smart rebalance ranking tab: same section and fallbacks as branch 16.
            18 -> {
                val uiModel = model as SmartRebalanceRankingTabUiModel
                composeContent(p1 as LazyItemScope, p2, p3) {
                    lastUpdatedTimeSection(
                        isLoading = uiModel.pagingState.isLoading,
                        lastUpdateDate = uiModel.updateDataTime ?: "---"
                    )
                }
            }

            // Spot grid ranking tab: same section and fallbacks as branch 16.
            19 -> {
                val uiModel = model as SpotGridRankingTabUiModel
                composeContent(p1 as LazyItemScope, p2, p3) {
                    lastUpdatedTimeSection(
                        isLoading = uiModel.pagingState.isLoading,
                        lastUpdateDate = uiModel.updateDataTime ?: "---"
                    )
                }
            }

            20 -> {
                // The club main screen view model receives the top bar's back and close taps.
                val viewModel = model as ClubMainScreenViewModel
                composeContent(p1 as ClubMainScreenUiModel?, p2, p3) {
                    // Back calls onBack and close calls onClose. The nullable ui model receiver is
                    // not read.
                    Bit24ProClubTopBar(
                        onBack = { viewModel.onBack() },
                        onClose = { viewModel.onClose() },
                    )
                }
            }

            21 -> {
                // The club tab supplies the index and indicator colour for its tab-row indicator.
                val tab = model as ClubTab
                // p1 must be the tab row's List of TabPosition. The cast is unchecked, so a wrong
                // element type only fails when an element is used.
                @Suppress("UNCHECKED_CAST")
                composeContent(p1 as List<TabPosition>, p2, p3) {
                    // The receiver list, this tab's index and its indicator colour are handed to
                    // CustomIndicator.
                    CustomIndicator(this, tab.index, tab.indicatorColor)
                }
            }

            22 -> {
                // The history tab view model handles tab clicks from the score history tab row.
                val viewModel = model as HistoryTabViewModel
                composeContent(p1 as HistoryTabUiModel?, p2, p3) {
                    // Nothing is drawn while the ui model or its selectedTab is null.
                    this?.selectedTab?.let {
                        // The method reference sends tab clicks straight to selectTab on the held
                        // view model.
                        ScoreHistoryTabRow(selectedTab = it, onTabClick = viewModel::selectTab)
                    }
                }
            }

            23 -> {
                // The score history tab's index picks which tab the animated indicator moves to.
                val tab = model as ScoreHistoryTab
                @Suppress("UNCHECKED_CAST")
                composeContent(p1 as List<TabPosition>, p2, p3) {
                    // Named copy of the receiver list, so the animation lambda below can index it.
                    val tabPositions = this
                    // Transition keyed on the selected index. A new tab.index on a later
                    // composition animates from the previous index.
                    val transition = updateTransition(targetState = tab.index, label = "")
                    // Animates the indicator's left edge to tabPositions[state].left over 250 ms
                    // with FastOutSlowInEasing. Example: going from index 0 to 2 slides the offset
                    // from the first tab's left edge to the third tab's left edge.
                    val indicatorStart by transition.animateDp(
                        transitionSpec = { tween(durationMillis = 250, easing = FastOutSlowInEasing) },
                        label = "",
                        targetValueByState = { state ->
                            tabPositions[state].left
                        }
                    )

                    // zIndex 1 draws the bar above the tabs. Only the offset animates, so the
                    // width snaps to the target tab's width at once. tab.index must lie inside
                    // tabPositions, or indexing throws.
                    Box(
                        modifier = Modifier
                            .zIndex(1f)
                            .offset(x = indicatorStart)
                            .wrapContentSize(Alignment.BottomStart)
                            .width(tabPositions[tab.index].width)
                            .height(currentProDimensions().indicatorHeight)
                            .background(
                                color = Bit24Theme.currentColorSystem().indicator,
                                shape = RectangleShape
                            )
                    )
                }
            }

            24 -> {
                // Draws one club mission card; its look depends on whether the mission is done.
                val mission = model as ClubMission
                composeContent(p1 as BoxScope, p2, p3) {
                    // isDone drives the arrow's visibility, the description and divider colours,
                    // the score text and the trailing image.
                    val isDone = mission.isDone
                    // The card column spreads its three parts apart with small spacing and uses
                    // the card padding.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(currentProDimensions().cardPadding),
                        verticalArrangement = Arrangement.spacedBy(currentProDimensions().spacingSmall),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Top alignment keeps the arrow, the texts and the divider aligned at
                        // their tops when the description wraps.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(currentProDimensions().spacingSmall),
                            verticalAlignment = Alignment.Top
                        ) {

                            // The arrow shows only for missions not yet done, rotated 180 degrees.
                            if (!isDone) {
                                Bit24ProIcon(
                                    modifier = Modifier
                                        .size(currentProDimensions().iconSize)
                                        .rotate(180F),
                                    iconRes = R.drawable.ic_arrow_back,
                                    tint = Bit24Theme.currentColorSystem().iconTint
                                )
                            }


                            // With weight 1f, the title and description take the width the arrow
                            // and divider leave.
                            Column(
                                modifier = Modifier.weight(1f),
                                verticalArrangement = Arrangement.spacedBy(currentProDimensions().spacingXXSmall),
                                horizontalAlignment = Alignment.Start
                            ) {
                                // A null title falls back to the club string.
                                Bit24ProTextKt(
                                    modifier = Modifier.fillMaxWidth(),
                                    text = mission.title ?: stringResource(id = R.string.club),
                                    style = currentTypography().caption,
                                    color = Bit24Theme.currentColorSystem().textSecondary
                                )

                                // A done mission's description uses the success colour; otherwise
                                // it uses the primary text colour.
                                Bit24ProTextKt(
                                    modifier = Modifier.fillMaxWidth(),
                                    text = mission.description,
                                    style = currentTypography().titleSmall,
                                    color = if (isDone)
                                        Bit24Theme.currentColorSystem().textSuccess
                                    else
                                        Bit24Theme.currentColorSystem().textPrimary
                                )
                            }

                            // The divider's thickness reuses the extra-extra-small spacing, and
                            // its colour switches to the success divider once the mission is done.
                            VerticalDivider(
                                modifier = Modifier.height(currentProDimensions().dividerHeight),
                                thickness = currentProDimensions().spacingXXSmall,
                                color = if (isDone)
                                    Bit24Theme.currentColorSystem().dividerSuccess
                                else
                                    Bit24Theme.currentColorSystem().divider
                            )
                        }

                        // The subtitle is limited to one line.
                        Bit24ProTextKt(
                            modifier = Modifier.fillMaxWidth(),
                            text = mission.subtitle,
                            style = currentTypography().labelSmall,
                            color = Bit24Theme.currentColorSystem().textSecondary,
                            maxLines = 1
                        )

                        // The bottom row holds the status text and an image with medium spacing.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(currentProDimensions().spacingMedium),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A done mission shows the done string; any other mission shows its
                            // score formatted into the scoreWithData string.
                            Bit24ProTextKt(
                                modifier = Modifier.weight(1F),
                                text = if (isDone)
                                    stringResource(id = R.string.done_)
                                else
                                    stringResource(id = R.string.scoreWithData, mission.score),
                                style = currentTypography().bodySmall,
                                color = if (isDone)
                                    Bit24Theme.currentColorSystem().textSecondary
                                else
                                    Bit24Theme.currentColorSystem().textPrimary,
                                maxLines = 1
                            )

                            // Green tick when done, score image otherwise, both at the icon size.
                            drawImage(
                                modifier = Modifier.size(currentProDimensions().iconSize),
                                imageRes = if (isDone)
                                    R.drawable.green_tick
                                else
                                    R.drawable.score
                            )
                        }

                    }
                }
            }

            25 -> {
                // The coin-pair chooser ui model decides whether the all-markets row shows as
                // selected.
                val chooser = model as CoinsPairChooserUiModel
                composeContent(p1 as BoxScope, p2, p3) {
                    // SpaceEvenly spreads the optional check icon and the label across the full
                    // width.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The check marks the all-markets row only while no symbol is chosen. A
                        // null, empty or whitespace-only selectedSymbol all count as no choice.
                        if (chooser.selectedSymbol.isNullOrBlank()) {
                            Bit24ProIcon(
                                modifier = Modifier
                                    .padding(start = currentProDimensions().horizontalPadding)
                                    .size(currentProDimensions().horizontalPadding),
                                iconRes = R.drawable.ic_check,
                                tint = Bit24Theme.currentColorSystem().iconTint
                            )
                        }

                        // The label takes the remaining width, with small padding plus extra end
                        // padding. Its text is passed as a resource id.
                        Bit24ProTextKt(
                            modifier = Modifier
                                .weight(1f)
                                .padding(currentProDimensions().spacingSmall)
                                .padding(end = currentProDimensions().horizontalPadding),
                            text = R.string.all_markets,
                            style = currentTypography().bodyLarge,
                            color = Bit24Theme.currentColorSystem().textPrimary
                        )
                    }
                }
            }

            26 -> {
                // The check box size model gives the tick icon's size.
                val checkBoxSize = model as CheckBoxSize
                // p1 must be the AnimatedVisibilityScope that shows the tick when checked.
                composeContent(p1 as AnimatedVisibilityScope, p2, p3) {
                    Bit24ProIcon(
                        modifier = Modifier.size(checkBoxSize.iconSize),
                        iconRes = R.drawable.tick_checker,
                        tint = Bit24Theme.currentColorSystem().checkTint,
                    )
                }
            }

            27 -> {
                // The model is a MutableIntState read during composition, so changing its value
                // recomposes this body and moves the indicator.
                val selectedIndex = model as MutableIntState
                // p1 must be the tab row's List of TabPosition, cast unchecked.
                @Suppress("UNCHECKED_CAST")
                composeContent(p1 as List<TabPosition>, p2, p3) {
                    // Named copy of the receiver, because inside with(TabRowDefaults) the receiver
                    // changes.
                    val tabPositions = this
                    // with brings SecondaryIndicator and the tabIndicatorOffset modifier extension
                    // into scope.
                    with(TabRowDefaults) {
                        // tabIndicatorOffset places and sizes the bar over the selected tab. An
                        // index outside the list throws IndexOutOfBoundsException.
                        SecondaryIndicator(
                            modifier = Modifier.tabIndicatorOffset(tabPositions[selectedIndex.intValue]),
                            height = currentProDimensions().indicatorHeight,
                            color = Bit24Theme.currentColorSystem().tabIndicator,
                        )
                    }
                }
            }

            28 -> {
                // A null coin means the row stands for all coins, and only the uppercased "all"
                // label is drawn.
                val coin = model as Coin?
                composeContent(p1 as BoxScope, p2, p3) {
                    // Full-width row with horizontal and vertical theme padding.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(currentProDimensions().horizontalPadding, currentProDimensions().verticalPadding),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The leading weighted spacer pushes everything after it to the end edge
                        // of the row.
                        Spacer(modifier = Modifier.weight(1f))
                        // The name and its trailing spacer appear only for a real coin.
                        if (coin != null) {
                            // A null coin name shows "-", aligned to the end.
                            Bit24ProTextKt(
                                text = coin.name.orPlaceholder("-"),
                                style = currentTypography().caption,
                                color = Bit24Theme.currentColorSystem().textSecondary,
                                textAlign = TextAlign.End
                            )
                            Spacer(modifier = Modifier.width(currentProDimensions().textSpacing))
                        }
                        // A null coin or symbol falls back to the "all" string, and either is
                        // uppercased. Example: symbol "btc" shows "BTC".
                        Bit24ProTextKt(
                            text = coin?.symbol.orPlaceholder(stringResource(R.string.all)).uppercase(),
                            style = currentTypography().bodyMedium,
                            color = Bit24Theme.currentColorSystem().textPrimary,
                            textAlign = TextAlign.End
                        )
                        // A small gap and a round icon follow the symbol only for a real coin.
                        if (coin != null) {
                            Spacer(modifier = Modifier.width(currentProDimensions().spacingSmall))
                            // A null iconUrl becomes the "-" placeholder string as the url.
                            Bit24ProAsyncImage(
                                modifier = Modifier.size(currentProDimensions().iconSize),
                                url = coin.iconUrl.orPlaceholder("-"),
                                isCircle = true
                            )
                        }
                    }
                }
            }

            else -> {
                // Reached for every screenId not matched above, so the model must be a
                // HistoryModel.
                val history = model as HistoryModel
                // p1 must be the LazyItemScope of the list item showing the history summary.
                composeContent(p1 as LazyItemScope, p2, p3) {
                    // The background comes before the padding in the modifier chain, so the
                    // surface colour also fills the padded area.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = Bit24Theme.currentColorSystem().surface,
                                shape = RectangleShape
                            )
                            .padding(
                                horizontal = currentProDimensions().horizontalPadding,
                                vertical = currentProDimensions().spacingXSmall
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The first row holds two equal-weight label and value cells with small
                        // spacing.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(currentProDimensions().spacingSmall),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A null createdInvestments shows "---". The trailing 0L goes to
                            // LabelValue as its fourth argument as written.
                            LabelValue(
                                modifier = Modifier.weight(1f),
                                label = stringResource(id = R.string.history_created_investments),
                                value = history.createdInvestments ?: "---",
                                0L
                            )

                            // A null lockedTotal or totalValue gives "---". That value still
                            // passes through formatWithGrouping before " IRT" is appended, so the
                            // unit appears even without a value.
                            LabelValue(
                                modifier = Modifier.weight(1f),
                                label = stringResource(id = R.string.history_locked_investments),
                                value = (history.lockedTotal?.totalValue ?: "---").formatWithGrouping() + " IRT",
                                0L
                            )
                        }

                        // Small vertical gap between the two rows of cells.
                        Spacer(modifier = Modifier.height(currentProDimensions().spacingSmall))
                        // The second row uses the same spacing as the first, so its cell starts
                        // where the first row's cells start.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(currentProDimensions().spacingSmall),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The third cell sits alone in its row but keeps weight 1f, so it
                            // fills the full row width. A null activeInvestments shows "---".
                            LabelValue(
                                modifier = Modifier.weight(1f),
                                label = stringResource(id = R.string.history_active_investments),
                                value = history.activeInvestments ?: "---",
                                0L
                            )
                        }
                    }
                }
            }
        }
    }

    // Runs a composable body with the composer and change flags handed in by the caller.
    @Suppress("UNCHECKED_CAST")
    private fun <T> composeContent(receiver: T, composer: Any?, changed: Any?, content: @Composable T.() -> Unit) {
        (content as (T, Composer, Int) -> Unit).invoke(receiver, composer as Composer, changed as Int)
    }
}
