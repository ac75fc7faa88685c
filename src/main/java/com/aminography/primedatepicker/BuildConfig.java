package com.aminography.primedatepicker;

public final class BuildConfig {
}
