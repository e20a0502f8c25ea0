package com.belnelor.fusedpay.libsdk;

public final class R {
    public static final class color {
        public static final int transparent                    = com.dalvonor.uniplugin.R.color.transparent;
    }
    public static final class layout {
        public static final int activity_union_pay             = com.dalvonor.uniplugin.R.layout.activity_union_pay;
        public static final int activity_common_pay           = com.dalvonor.uniplugin.R.layout.activity_common_pay;
    }
    public static final class string {
        public static final int bill99_app_name                = com.dalvonor.uniplugin.R.string.bill99_app_name;
    }

    public static final class style {
        public static final int UPPay                          = com.dalvonor.uniplugin.R.style.UPPay;
    }
}
