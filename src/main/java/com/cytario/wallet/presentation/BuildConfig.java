package com.cytario.wallet.presentation;

public final class BuildConfig {
}
