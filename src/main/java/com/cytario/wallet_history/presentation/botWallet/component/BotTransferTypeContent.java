/*
 * Draws the transfer-type picker for the bot wallet filter sheet as a Function2 over a Composer
 * and int flags. Which of two variants it draws is fixed by the constructor that ran. Variant 0
 * lays the options out with FlowLayoutKt.b, using the theme's itemSpacing for both arrangements
 * and a GoogleCodeComposeLambda with index 15 over transferType and onTypeSelected as its content.
 * Variant 1 hands the whole section to TransactionTypeSection.
 */
package com.cytario.wallet_history.presentation.botWallet.component;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.theme.Bit24ThemeKt;
import com.cytario.security.presentation.pages.google_code.GoogleCodeComposeLambda;
import com.cytario.wallet_history.presentation.botWallet.model.BotTransferType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BotTransferTypeContent implements Function2 {
    /**
     * The two-argument constructor sets 0 and the three-argument one sets 1; invoke treats any
     * value other than 0 as variant 1.
     */
    public final int contentIndex;
        public final BotTransferType transferType;
        /**
         * Passed on unchanged to the content lambda or to TransactionTypeSection; this class never
         * calls it itself.
         */
        public final Function1 onTypeSelected;

        public BotTransferTypeContent(BotTransferType botTransferType, Function1 function1) {
            this.contentIndex = 0;
            this.transferType = botTransferType;
            this.onTypeSelected = function1;
        }

        // The extra argument only selects this constructor; it always creates the section-recompose variant.
        public BotTransferTypeContent(BotTransferType botTransferType, Function1 function1,int caseIndex) {
            this.contentIndex = 1;
            this.transferType = botTransferType;
            this.onTypeSelected = function1;
        }

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object obj,Object obj2){
            switch (contentIndex) {
                case 0: {
                    Composer composer = (Composer) obj;
                    int intValue2 = ((Integer) obj2).intValue();
                    // For flags 2 composer.q gets (0, false), and for flags 3 it gets (1, true); a
                    // false result calls composer.F instead of laying anything out.
                    if (composer.q(intValue2 & 1, (intValue2 & 3) != 2)) {
                        Modifier modifier = SizeKt.f(Modifier.Companion, 1.0f);
                        Arrangement.Horizontal horizontal = Arrangement.a;
                        FlowLayoutKt.b(modifier, Arrangement.h(Bit24ThemeKt.getCurrentProDimensions(composer).itemSpacing), Arrangement.h(Bit24ThemeKt.getCurrentProDimensions(composer).itemSpacing), null, 2, 0, ComposableLambdaKt.c(293719123, composer, new GoogleCodeComposeLambda(15, transferType, onTypeSelected)), composer, 1597446, 40);
                    } else {
                        composer.F();
                    }
                    return Unit.a;
                }

                default: {
                    Composer composer2 = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // This variant has no flags gate and calls TransactionTypeSection on every
                    // invoke, passing RecomposeScopeImplKt.a(49) as the last argument.
                    BotWalletHistoryFilterSheetKt.TransactionTypeSection(transferType, onTypeSelected, composer2, RecomposeScopeImplKt.a(49));
                    return Unit.a;
                }
            }
        }

    }
