/*
 * Two constant minimum versions, each given as three integer parts.
 */
package com.belnelor.feifanpay.config;

/**
 * 各支付App支持本SDK的最低版本，按 versionName 的各段比较
 */
public class PayAppIds {

	public static final int[] FEIFAN_VERSION = {1, 0, 0};

	public static final int[] BELNELOR_VERSION = {1, 0, 0};
}
