package com.dravetra.tapthefrog;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
