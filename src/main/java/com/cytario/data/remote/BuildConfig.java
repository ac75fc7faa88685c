package com.cytario.data.remote;

public final class BuildConfig {}
