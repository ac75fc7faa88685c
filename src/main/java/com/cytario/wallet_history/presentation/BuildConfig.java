package com.cytario.wallet_history.presentation;

public final class BuildConfig {
}
