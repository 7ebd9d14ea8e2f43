package com.adzz.base;

/**
 * The ad networks that the ad modules serve.
 */
public enum AdType {
    CSJ
}
