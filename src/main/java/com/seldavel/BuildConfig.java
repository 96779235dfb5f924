package com.seldavel;

public final class BuildConfig {
}
