package com.yang.baopoxiaoniao;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
