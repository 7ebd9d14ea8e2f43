package com.adzz.base;

/**
 * A banner placement, which reports to an AdBannerCallback.
 */
public abstract class AdBannerInitIml extends AdIml<AdBannerCallback> {
}
