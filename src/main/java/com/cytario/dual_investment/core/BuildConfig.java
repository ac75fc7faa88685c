package com.cytario.dual_investment.core;

public final class BuildConfig {}
