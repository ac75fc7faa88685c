/*
 * Draws the history-type tab bar inside Compose. Mode 0 reads the selected index plus theme
 * colours and dimensions and passes them to TabRowKt.a. As tab content it supplies a second
 * HistoryTabRowContent in mode 1, so the same class renders both the row and its tabs. The other
 * mode walks HistoryType.entries and emits one clickable text label per type. Each label's colour
 * depends on whether its index equals uiModel.selectedHistoryType.index, and its click handler is
 * cached per view model and index.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails;

import androidx.compose.animation.SingleValueAnimationKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.RippleKt;
import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import com.cytario.core.ui.TextKt;
import com.cytario.core.ui.theme.Bit24Theme;
import com.cytario.core.ui.theme.Bit24ThemeKt;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.component.HistoryType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.AbstractList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Tab row of the history types (mode 0) and its clickable tabs (other modes)
public final class HistoryTabRowContent implements Function2 {

    /**
     * 0 selects the row branch, and any other value selects the per-tab branch. The row creates
     * its tab content with mode 1.
     */
    public final int mode;
    public final CoinAssetDetailsUiModel uiModel;
    public final CoinAssetDetailsViewModel viewModel;

    public HistoryTabRowContent(CoinAssetDetailsUiModel uiModel, CoinAssetDetailsViewModel viewModel, int mode) {
        this.mode = mode;
        this.uiModel = uiModel;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        int index = 0;
        CoinAssetDetailsViewModel viewModel = this.viewModel;
        CoinAssetDetailsUiModel uiModel = this.uiModel;
        switch (mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // When this check on the changed flags fails, only composer.F() runs and nothing
                // is emitted in this call.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    // The row's selected index and each tab's colour test both read
                    // uiModel.selectedHistoryType.index, so the highlighted tab and the coloured
                    // label follow the same value.
                    int selectedIndex = uiModel.selectedHistoryType.index;
                    DynamicProvidableCompositionLocal colorsLocal = Bit24ThemeKt.LocalColors;
                    long containerColor = Bit24Theme.getColors(composer).tabRowBackground;
                    // tabRowSpacing goes to TabRowKt.a in the fifth position. The tab branch uses
                    // the same dimension again for each label.
                    float indicatorWidth = Bit24ThemeKt.getDimensions(composer).tabRowSpacing;
                    ComposableLambdaImpl headerContent = ComposableLambdaKt.c(-648564273, composer, new CoinAssetDetailsLambda(uiModel, 1));
                    // The nested instance reuses this instance's uiModel and viewModel with mode
                    // 1, so the tabs read the same state as the row.
                    ComposableLambdaImpl contentContent = ComposableLambdaKt.c(995377103, composer, new HistoryTabRowContent(uiModel, viewModel, 1));
                    TabRowKt.a(selectedIndex, null, containerColor, 0L, indicatorWidth, headerContent, ComposableSingletons$CoinAssetDetailsScreenKt.lambda3,
                            contentContent, composer, 14352384, 10);
                } else {
                    composer.F();
                }
                return unit;
            }

            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    // index starts at 0 and advances only at the end of each pass, so it always
                    // matches the position of the current element.
                    for (Object element : (AbstractList) HistoryType.entries) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.n0();
                            throw null;
                        }
                        HistoryType type = (HistoryType) element;
                        long targetColor;
                        // Example: with selectedHistoryType.index equal to 2, only the third entry
                        // targets tabSelected; every other entry targets tabUnselected.
                        if (uiModel.selectedHistoryType.index == index) {
                            composer.N(2053632961);
                            DynamicProvidableCompositionLocal colorsLocal = Bit24ThemeKt.LocalColors;
                            targetColor = Bit24Theme.getColors(composer).tabSelected;
                        } else {
                            composer.N(2053633731);
                            DynamicProvidableCompositionLocal colorsLocal = Bit24ThemeKt.LocalColors;
                            targetColor = Bit24Theme.getColors(composer).tabUnselected;
                        }
                        composer.H();
                        // The text colour below comes from the value of this State, not from
                        // targetColor directly.
                        State tabColorState = SingleValueAnimationKt.a(targetColor, null, "tabColor", composer, 384, 10);
                        // The ordinal is looked up again from entries by index, which is the same
                        // element as type. It maps 0 to deposit, 1 to withdraw, 2 to otc, 3 to
                        // spot and 4 to transfer. Any other ordinal throws
                        // NoWhenBranchMatchedException, so a new HistoryType needs a label case
                        // here.
                        int ordinal = ((HistoryType) HistoryType.entries.get(index)).ordinal();
                        int labelRes;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        if (ordinal != 4) {
                                            throw new NoWhenBranchMatchedException(0);
                                        }
                                        labelRes = ir.myter.bit24.R.string.transfer;
                                    } else {
                                        labelRes = ir.myter.bit24.R.string.spot;
                                    }
                                } else {
                                    labelRes = ir.myter.bit24.R.string.otc;
                                }
                            } else {
                                labelRes = ir.myter.bit24.R.string.withdraw;
                            }
                        } else {
                            labelRes = ir.myter.bit24.R.string.deposit;
                        }
                        TextStyle labelStyle = Bit24ThemeKt.getCurrentTypography(composer).tabLabel;
                        long textColor = ((Color) tabColorState.getValue()).a;
                        Modifier modifier = ClipKt.a(Modifier.Companion_2, RoundedCornerShapeKt.a(Bit24ThemeKt.getDimensions(composer).tabCornerRadius));
                        Role.Companion.getClass();
                        IndicationNodeFactory factory = RippleKt.a(7, 0L);
                        Role role = new Role(4);
                        // The click handler is rebuilt and stored only when the view model or
                        // index changed, or when the stored slot equals Composer.Companion.b.
                        // Otherwise the cached instance is reused, so a recomposition with the
                        // same view model and index creates no new handler for that tab.
                        boolean clickChanged = composer.A(viewModel) | composer.d(index);
                        Object cached = composer.y();
                        l1: {
                            if (!clickChanged) {
                                Composer.Companion_2.getClass();
                                if (cached != Composer.Companion.b) {
                                    break l1;
                                }
                            }
                            cached = new androidx.compose.foundation.text.selection.i_2(viewModel, index, 1);
                            composer.r(cached);
                        }
                        // The label text comes from labelRes, styled with the theme's tabLabel
                        // typography and coloured with the State value. The modifier starts from
                        // the clipped, clickable modifier and adds the tabPadding and
                        // tabRowSpacing dimensions through PaddingKt calls.
                        TextKt.ResourceText(PaddingKt.j(PaddingKt.h(PaddingKt.j(ClickableKt.b(modifier, null, factory, true, role, (Function0) cached, 8),
                                0.0F, Bit24ThemeKt.getDimensions(composer).tabPadding, 0.0F, 0.0F, 13), Bit24ThemeKt.getDimensions(composer).tabPadding, 0.0F, 2),
                                0.0F, 0.0F, 0.0F, Bit24ThemeKt.getDimensions(composer).tabRowSpacing, 7), labelRes, labelStyle, textColor,
                                androidx.constraintlayout.core.widgets.a_2.d(TextAlign.Companion, 3), 0, 0, composer, 0, 96);
                        index = nextIndex;
                    }
                } else {
                    composer.F();
                }
                return unit;
            }
        }
    }
}
