/*
 * Renders parts of the OTC order detail screen as a two-argument composable callback whose branch
 * is picked by variant. Variant 0 draws a status icon and variant 1 builds the styled price line,
 * both from an OTCHistoryDetailUiModel. Any other variant hands a view model to
 * OTCHistoryDetailScreen. The constructor used decides which kind of object lands in target, so
 * variant and constructor must agree.
 */
package com.garlania.bit24.presentation.otcHistoryDetail;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

import com.cytario.core.ui.ImageKt;
import com.cytario.core.ui.TextKt;
import com.cytario.core.ui.theme.Bit24Theme;
import com.cytario.core.ui.theme.Bit24ThemeKt;
import com.cytario.services.lite.otc.domain.entity.OTCOrderStatus;
import com.cytario.services.lite.otc.domain.entity.OTCOrderType;
import com.cytario.services.lite.otc.domain.entity.OrderDetails;
import com.cytario.util.common.ext.CustomExtKt;
import com.cytario.util.common.ext.NumbersExtKt;

import ir.myter.bit24.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OTCHistoryDetailContent2 implements Function2 {
    /**
     * Branch selector: 0 for the icon, 1 for the price line, any other value for the screen call.
     */
    public final int variant;
    /**
     * Holds either a UiModel or a ViewModel depending on the constructor, and each branch casts
     * it. A UiModel paired with variant 2 or higher therefore fails with ClassCastException in the
     * default branch.
     */
    public final Object target;

    public OTCHistoryDetailContent2(OTCHistoryDetailUiModel oTCHistoryDetailUiModel, int i) {
        this.variant = i;
        this.target = oTCHistoryDetailUiModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    OTCHistoryDetailUiModel oTCHistoryDetailUiModel = (OTCHistoryDetailUiModel) this.target;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // The low bits of the incoming int decide between drawing and the else branch,
                    // which calls composer.F() and draws nothing.
                    if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                        OTCOrderStatus oTCOrderStatus = oTCHistoryDetailUiModel.orderDetails.status;
                        // InProcess gives ic_pending and Successful gives toast_success; every
                        // other status, including an unexpected one, falls through to toast_error.
                        int icon = oTCOrderStatus instanceof OTCOrderStatus.InProcess ? R.drawable.ic_pending
                                : oTCOrderStatus instanceof OTCOrderStatus.Successful ? R.drawable.toast_success
                                : R.drawable.toast_error;
                        // Icon size comes from the current theme's pro dimensions, so it follows
                        // whatever theme is provided above this call.
                        ImageKt.drawImage(SizeKt.o(Modifier.Companion, Bit24ThemeKt.currentProDimensions(composer).iconSize), icon, null, null, null, composer, 0, 28);
                    } else {
                        composer.F();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    OTCHistoryDetailUiModel oTCHistoryDetailUiModel2 = (OTCHistoryDetailUiModel) this.target;
                    Composer composer2 = (Composer) obj;
                    int intValue2 = (Integer) obj2;
                    if (composer2.q(intValue2 & 1, (intValue2 & 3) != 2)) {
                        Modifier f = SizeKt.f(Modifier.Companion, 1.0f);
                        TextAlign.Companion.getClass();
                        TextStyle textStyle = Bit24ThemeKt.currentTypography(composer2).body;
                        // Each composer.N call in this branch is closed by a composer.H call on
                        // every path, including both price branches below; keep them paired when
                        // adding or removing spans.
                        composer2.N(1440051551);
                        // Label, the price in bold, then the currency
                        AnnotatedString.Builder builder = new AnnotatedString.Builder();
                        composer2.N(1440052167);
                        long j = Bit24Theme.currentColorSystem(composer2).textSecondary;
                        // The label span uses textSecondary, and the pop in the finally block
                        // keeps the style stack balanced even if the string lookup throws.
                        int m = builder.pushStyle(new SpanStyle(j, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
                        OrderDetails orderDetails;
                        String str;
                        try {
                            orderDetails = oTCHistoryDetailUiModel2.orderDetails;
                            OTCOrderType oTCOrderType = orderDetails.type;
                            str = orderDetails.price;
                            // Buy maps to payedPrice, Sell to receivedPrice, and any other order
                            // type to emptyString, so the line starts with that string followed by
                            // the space.
                            builder.append(StringResources_androidKt.b(composer2,
                                    oTCOrderType instanceof OTCOrderType.Buy ? R.string.payedPrice
                                    : oTCOrderType instanceof OTCOrderType.Sell ? R.string.receivedPrice
                                    : R.string.emptyString));
                        } finally {
                            builder.pop(m);
                        }
                        composer2.H();
                        builder.append(" ");
                        composer2.N(1440074642);
                        long j2 = Bit24Theme.currentColorSystem(composer2).textPrimary;
                        FontWeight.Companion.getClass();
                        FontWeight fontWeight = FontWeight.c;
                        // The price span uses textPrimary together with FontWeight.c, unlike the
                        // secondary-coloured label and currency spans.
                        int m2 = builder.pushStyle(new SpanStyle(j2, 0L, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530));
                        try {
                            String formattedPrice;
                            // A null price shows the dash string resource; a non-null one goes
                            // through orPlaceholder with "-" and then formatWithGrouping. Example:
                            // a Sell order with a null price reads as the receivedPrice text, a
                            // space, the dash text, a space, then the currency.
                            if (str == null) {
                                composer2.N(1188283473);
                                formattedPrice = StringResources_androidKt.b(composer2, R.string.dash);
                                composer2.H();
                            } else {
                                composer2.N(1188288098);
                                composer2.H();
                                formattedPrice = NumbersExtKt.formatWithGrouping(CustomExtKt.orPlaceholder(str, "-"));
                            }
                            builder.append(formattedPrice);
                        } finally {
                            builder.pop(m2);
                        }
                        composer2.H();
                        builder.append(" ");
                        long j3 = Bit24Theme.currentColorSystem(composer2).textSecondary;
                        int m3 = builder.pushStyle(new SpanStyle(j3, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
                        try {
                            // The currency span reuses textSecondary, so the label and the
                            // currency share a colour around the emphasised price.
                            builder.g(orderDetails.currency);
                        } finally {
                            builder.pop(m3);
                        }
                        AnnotatedString n = builder.n();
                        composer2.H();
                        // The outermost composer.H closes before this call, so only the building
                        // of the string sits inside the outer N/H pair.
                        TextKt.AnnotatedText(f, n, textStyle, 0L, new TextAlign(3), 0, 0, null, composer2, 6, 232);
                    } else {
                        composer2.F();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    OTCHistoryDetailViewModel oTCHistoryDetailViewModel = (OTCHistoryDetailViewModel) this.target;
                    Composer composer3 = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // The screen receives a value from RecomposeScopeImplKt.a(1) instead of the
                    // incoming int.
                    OTCHistoryDetailScreenKt.OTCHistoryDetailScreen(oTCHistoryDetailViewModel, composer3, RecomposeScopeImplKt.a(1));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Always selects the default branch; the int argument is not stored, so any value yields the
     * screen call.
     */
    public OTCHistoryDetailContent2(OTCHistoryDetailViewModel oTCHistoryDetailViewModel, int i) {
        this.variant = 2;
        this.target = oTCHistoryDetailViewModel;
    }
}
