/*
 * Toolbar slot for the OTC history detail screen, called with the ui model, a composer and an int.
 * It shows the orderDetails title in the theme's title style with the close_icon_new icon. The
 * icon is wired to a BackClickHandler bound to the stored view model.
 */
package com.garlania.bit24.presentation.otcHistoryDetail;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import com.cytario.core.ui.component.Bit24ProToolbarKt;
import com.cytario.core.ui.theme.Bit24ThemeKt;

import ir.myter.bit24.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class OTCHistoryDetailToolbar implements Function3 {
    public final OTCHistoryDetailViewModel viewModel;

    public OTCHistoryDetailToolbar(OTCHistoryDetailViewModel oTCHistoryDetailViewModel) {
        this.viewModel = oTCHistoryDetailViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        OTCHistoryDetailUiModel oTCHistoryDetailUiModel = (OTCHistoryDetailUiModel) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).getClass();
        Integer title = R.string.orderDetails;
        TextStyle textStyle = Bit24ThemeKt.currentTypography(composer).title;
        OTCHistoryDetailViewModel oTCHistoryDetailViewModel = this.viewModel;
        // A new BackClickHandler is built and passed to composer.r only when composer.A on the
        // view model is true or composer.y() returns Composer.Companion.b. Otherwise the object
        // read back from composer.y() is reused as the close callback.
        boolean changed = composer.A(oTCHistoryDetailViewModel);
        Object remembered = composer.y();
        if (changed || remembered == Composer.Companion.b) {
            remembered = new BackClickHandler(oTCHistoryDetailViewModel);
            composer.r(remembered);
        }
        Bit24ProToolbarKt.Bit24ProToolbar(null, title, null, textStyle, 0L, null, null, null, null, false, R.drawable.close_icon_new, false, 0L, 0L, 0L, 0.0f, 0L, 0L, null, null, null, null, null, null, null, (Function0) remembered, composer, 0, 0, 0, 33553397);
        return Unit.INSTANCE;
    }
}
