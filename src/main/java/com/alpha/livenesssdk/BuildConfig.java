package com.alpha.livenesssdk;

public final class BuildConfig {
}
