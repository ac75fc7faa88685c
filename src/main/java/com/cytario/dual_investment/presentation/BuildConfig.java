package com.cytario.dual_investment.presentation;

public final class BuildConfig {
}
