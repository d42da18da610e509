package com.talrifen.crazyjetski;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
