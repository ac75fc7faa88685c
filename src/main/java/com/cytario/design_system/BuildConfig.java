package com.cytario.design_system;

public final class BuildConfig {}
