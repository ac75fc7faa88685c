package com.cytario.multi_wallet.presentation;

public final class BuildConfig {
}
