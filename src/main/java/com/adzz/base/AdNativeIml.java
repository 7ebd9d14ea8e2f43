package com.adzz.base;

/**
 * A full-screen placement, which reports to an AdNativeCallback.
 */
public abstract class AdNativeIml extends AdIml<AdNativeCallback> {
}
