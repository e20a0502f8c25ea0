package io.dcloud.feature.uniapp.bridge;

/**
 * Stand-in for the uni-app runtime's JS callback: invoke hands the data to the page's function.
 */
public interface UniJSCallback {
    /**
     * Has no invokeAndKeepAlive, unlike uni-app's UniJSCallback.
     */
    void invoke(Object data);
}
