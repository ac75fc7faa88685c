/*
 * Supplies composable bodies that need a NavHostController, and the variant number picks the
 * branch. The toolbar branch builds padding from the theme and uses the headline style and the
 * latestNews string. Its back action is stored in the composer and reused until the controller
 * changes. The help branch first folds the HelpType ordinal into the changed flags. It then shows
 * TradeHelpTab for ordinal 0 and WalletHelpTab for ordinal 1, and throws for any other ordinal.
 */
package com.cytario.news.presentation.newsDetails

import androidx.compose.animation.b_2
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.navigation.NavHostController
import com.cytario.bot.presentation.create.martingle.MartingaleNavigationAction
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.pages.presentation.help.tab.trade.TradeHelpTab
import com.cytario.pages.presentation.help.tab.wallet.WalletHelpTab
import com.cytario.services.lite.content.domain.entity.help.HelpType
import kotlin.jvm.functions.Function3

/**
 * Composable content bound to a [NavHostController].
 * Variant 0 draws the news details toolbar; any other variant draws the help tab for a [HelpType].
 */
class NewsDetailsScreenSlot(
    @JvmField val navController: NavHostController,
    @JvmField val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(arg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                // The argument is cast to NewsDetailsUiModel but never read.
                arg as NewsDetailsUiModel
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val horizontal = currentProDimensions(composer).paddingHorizontal
                    val vertical = currentProDimensions(composer).paddingVertical
                    // Start and end both use paddingHorizontal; top and bottom both use
                    // paddingVertical.
                    val padding = PaddingValuesImpl(horizontal, vertical, horizontal, vertical)
                    val titleStyle: TextStyle = currentTypography(composer).headline
                    val title: Int? = ir.myter.bit24.R.string.latestNews
                    val navController = this.navController
                    val controllerChanged = composer.A(navController)
                    // Remembered back action, recreated when the controller instance changes
                    var onBack = composer.y()
                    // A new action is built when A(navController) returns true or y() returns
                    // Composer.Companion.b. Otherwise the value y() returned is reused as is.
                    if (controllerChanged || onBack == Composer.Companion.b) {
                        onBack = MartingaleNavigationAction(navController, 4)
                        composer.r(onBack)
                    }
                    @Suppress("UNCHECKED_CAST")
                    Bit24ProToolbar(
                        null, title, null, titleStyle, 0L, null, null, null, null, false, 0, false, 0L, 0L,
                        0L, 0.0f, 0L, 0L, padding, null, null, null, null, null, null, onBack as () -> Unit, composer, 0,
                        0, 0, 33292277
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            else -> {
                val type = arg as HelpType
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // When both bits of 0x6 are clear, d(type.ordinal) decides: true adds 4, false
                // adds 2. For example, changed 0 with d returning true becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.d(type.ordinal)) 4 else 2
                }
                // This branch masks with 0x13 against 18. Changed 18 passes 0 and false to q,
                // while changed 4 passes 0 and true.
                if (composer.q(changed and 1, (changed and 0x13) != 18)) {
                    val ordinal = type.ordinal
                    val navController = this.navController
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            // For any ordinal above 1, the value returned by b_2.s is thrown and
                            // no tab is drawn.
                            throw b_2.s(composer, 711836370)
                        }
                        // Each tab call is wrapped in N with its own key and a closing H().
                        composer.N(711837619)
                        WalletHelpTab(navController, null, composer, 0)
                        composer.H()
                    } else {
                        composer.N(711840018)
                        TradeHelpTab(navController, null, composer, 0)
                        composer.H()
                    }
                } else {
                    composer.F()
                }
                return Unit
            }
        }
    }
}
