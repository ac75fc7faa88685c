package com.cytario.internalTransfer.presentation;

public final class BuildConfig {}
