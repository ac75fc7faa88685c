package com.oblerix.services.pro.assets.data;

public final class BuildConfig {
}
