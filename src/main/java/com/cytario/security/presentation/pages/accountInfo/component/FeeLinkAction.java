/*
 * A no-argument callback that opens a fixed web address through the UriHandler captured at
 * construction and returns Unit. $variant picks the branch, and every value, not just 0, leads to
 * an openUri call.
 */
package com.cytario.security.presentation.pages.accountInfo.component;

import androidx.compose.ui.platform.UriHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeeLinkAction implements Function0<Unit> {
    public final int $variant;
    public final UriHandler $uriHandler;

    public FeeLinkAction(UriHandler uriHandler, int variant) {
        this.$variant = variant;
        this.$uriHandler = uriHandler;
    }

    @Override
    public Unit invoke() {
        switch (this.$variant) {
            case 0:
                this.$uriHandler.openUri("https://exchange.example/fee/");
                break;
            default:
                this.$uriHandler.openUri("https://exchange.example/fee/");
                break;
        }
        return Unit.INSTANCE;
    }
}
