package io.dcloud.feature.uniapp.common;

/**
 * Stand-in for the uni-app runtime's module base class: the runtime gives each module it loads
 * the page's instance.
 */
public abstract class UniModule {
    public UniSDKInstance mUniSDKInstance;
}
