package cash.bit24;

public final class BuildConfig {
}
