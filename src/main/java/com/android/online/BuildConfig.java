package com.android.online;

public final class BuildConfig {
}
