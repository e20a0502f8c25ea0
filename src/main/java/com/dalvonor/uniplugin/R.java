package com.dalvonor.uniplugin;

public final class R {
    private R() {
    }
    
    public static final class attr {
        public static int actualImageResource;
        
        public static int actualImageScaleType;
        
        public static int actualImageUri;
        
        public static int backgroundImage;
        
        public static int fadeDuration;
        
        public static int failureImage;
        
        public static int failureImageScaleType;
        
        public static int overlayImage;
        
        public static int placeholderImage;
        
        public static int placeholderImageScaleType;
        
        public static int pressedStateOverlayImage;
        
        public static int progressBarAutoRotateInterval;
        
        public static int progressBarImage;
        
        public static int progressBarImageScaleType;
        
        public static int retryImage;
        
        public static int retryImageScaleType;
        
        public static int roundAsCircle;
        
        public static int roundBottomEnd;
        
        public static int roundBottomLeft;
        
        public static int roundBottomRight;
        
        public static int roundBottomStart;
        
        public static int roundTopEnd;
        
        public static int roundTopLeft;
        
        public static int roundTopRight;
        
        public static int roundTopStart;
        
        public static int roundWithOverlayColor;
        
        public static int roundedCornerRadius;
        
        public static int roundingBorderColor;
        
        public static int roundingBorderPadding;
        
        public static int roundingBorderWidth;
        
        public static int viewAspectRatio;
        
        private attr() {
        }
        
        static {
            actualImageResource = 2130903080;
            actualImageScaleType = 2130903081;
            actualImageUri = 2130903082;
            backgroundImage = 2130903100;
            fadeDuration = 2130903181;
            failureImage = 2130903182;
            failureImageScaleType = 2130903183;
            overlayImage = 2130903265;
            placeholderImage = 2130903273;
            placeholderImageScaleType = 2130903274;
            pressedStateOverlayImage = 2130903280;
            progressBarAutoRotateInterval = 2130903281;
            progressBarImage = 2130903282;
            progressBarImageScaleType = 2130903283;
            retryImage = 2130903294;
            retryImageScaleType = 2130903295;
            roundAsCircle = 2130903297;
            roundBottomEnd = 2130903298;
            roundBottomLeft = 2130903299;
            roundBottomRight = 2130903300;
            roundBottomStart = 2130903301;
            roundTopEnd = 2130903302;
            roundTopLeft = 2130903303;
            roundTopRight = 2130903304;
            roundTopStart = 2130903305;
            roundWithOverlayColor = 2130903306;
            roundedCornerRadius = 2130903307;
            roundingBorderColor = 2130903308;
            roundingBorderPadding = 2130903309;
            roundingBorderWidth = 2130903310;
            viewAspectRatio = 2130903402;
        }
    }
    
    public static final class color {
        public static int transparent;
        
        private color() {
        }
        
        static {
            transparent = 2131034226;
        }
    }
    
    public static final class id {
        public static int alipay_mini_program_pay;
        
        public static int center;
        
        public static int centerCrop;
        
        public static int centerInside;
        
        public static int fitBottomStart;
        
        public static int fitCenter;
        
        public static int fitEnd;
        
        public static int fitStart;
        
        public static int fitXY;
        
        public static int focusCrop;
        
        public static int none;
        
        public static int product_idbiz;
        
        public static int product_merchantid;
        
        public static int product_mpayinfo;
        
        public static int tv_payresult;
        
        public static int union_pay;
        
        public static int union_pay_test;
        
        public static int weichat_mini_program_pay;
        
        public static int zhifubao_pay;
        
        private id() {
        }
        
        static {
            alipay_mini_program_pay = 2131230790;
            center = 2131230815;
            centerCrop = 2131230816;
            centerInside = 2131230817;
            fitBottomStart = 2131230893;
            fitCenter = 2131230894;
            fitEnd = 2131230895;
            fitStart = 2131230896;
            fitXY = 2131230897;
            focusCrop = 2131230901;
            none = 2131230970;
            product_idbiz = 2131230986;
            product_merchantid = 2131230987;
            product_mpayinfo = 2131230988;
            tv_payresult = 2131231103;
            union_pay = 2131231114;
            union_pay_test = 2131231115;
            weichat_mini_program_pay = 2131231132;
            zhifubao_pay = 2131231135;
        }
    }
    
    public static final class layout {
        public static int activity_common_pay;
        
        public static int activity_pay;
        
        public static int activity_payresult;
        
        public static int activity_union_pay;
        
        private layout() {
        }
        
        static {
            activity_common_pay = 2131427356;
            activity_pay = 2131427357;
            activity_payresult = 2131427358;
            activity_union_pay = 2131427359;
        }
    }
    
    public static final class string {
        public static int app_name;
        
        public static int bill99_app_name;
        
        private string() {
        }
        
        static {
            app_name = 2131623964;
            bill99_app_name = 2131623965;
        }
    }
    
    public static final class style {
        public static int UPPay;
        
        private style() {
        }
        
        static {
            UPPay = 2131689768;
        }
    }
    
    public static final class styleable {
        public static int[] GenericDraweeHierarchy;
        
        public static int GenericDraweeHierarchy_actualImageScaleType;
        
        public static int GenericDraweeHierarchy_backgroundImage = 1;
        
        public static int GenericDraweeHierarchy_fadeDuration = 2;
        
        public static int GenericDraweeHierarchy_failureImage = 3;
        
        public static int GenericDraweeHierarchy_failureImageScaleType = 4;
        
        public static int GenericDraweeHierarchy_overlayImage = 5;
        
        public static int GenericDraweeHierarchy_placeholderImage = 6;
        
        public static int GenericDraweeHierarchy_placeholderImageScaleType = 7;
        
        public static int GenericDraweeHierarchy_pressedStateOverlayImage = 8;
        
        public static int GenericDraweeHierarchy_progressBarAutoRotateInterval = 9;
        
        public static int GenericDraweeHierarchy_progressBarImage = 10;
        
        public static int GenericDraweeHierarchy_progressBarImageScaleType = 11;
        
        public static int GenericDraweeHierarchy_retryImage = 12;
        
        public static int GenericDraweeHierarchy_retryImageScaleType = 13;
        
        public static int GenericDraweeHierarchy_roundAsCircle = 14;
        
        public static int GenericDraweeHierarchy_roundBottomEnd = 15;
        
        public static int GenericDraweeHierarchy_roundBottomLeft = 16;
        
        public static int GenericDraweeHierarchy_roundBottomRight = 17;
        
        public static int GenericDraweeHierarchy_roundBottomStart = 18;
        
        public static int GenericDraweeHierarchy_roundTopEnd = 19;
        
        public static int GenericDraweeHierarchy_roundTopLeft = 20;
        
        public static int GenericDraweeHierarchy_roundTopRight = 21;
        
        public static int GenericDraweeHierarchy_roundTopStart = 22;
        
        public static int GenericDraweeHierarchy_roundWithOverlayColor = 23;
        
        public static int GenericDraweeHierarchy_roundedCornerRadius = 24;
        
        public static int GenericDraweeHierarchy_roundingBorderColor = 25;
        
        public static int GenericDraweeHierarchy_roundingBorderPadding = 26;
        
        public static int GenericDraweeHierarchy_roundingBorderWidth = 27;
        
        public static int GenericDraweeHierarchy_viewAspectRatio = 28;
        
        public static int[] SimpleDraweeView;
        
        public static int SimpleDraweeView_actualImageResource;
        
        public static int SimpleDraweeView_actualImageScaleType = 1;
        
        public static int SimpleDraweeView_actualImageUri = 2;
        
        public static int SimpleDraweeView_backgroundImage = 3;
        
        public static int SimpleDraweeView_fadeDuration = 4;
        
        public static int SimpleDraweeView_failureImage = 5;
        
        public static int SimpleDraweeView_failureImageScaleType = 6;
        
        public static int SimpleDraweeView_overlayImage = 7;
        
        public static int SimpleDraweeView_placeholderImage = 8;
        
        public static int SimpleDraweeView_placeholderImageScaleType = 9;
        
        public static int SimpleDraweeView_pressedStateOverlayImage = 10;
        
        public static int SimpleDraweeView_progressBarAutoRotateInterval = 11;
        
        public static int SimpleDraweeView_progressBarImage = 12;
        
        public static int SimpleDraweeView_progressBarImageScaleType = 13;
        
        public static int SimpleDraweeView_retryImage = 14;
        
        public static int SimpleDraweeView_retryImageScaleType = 15;
        
        public static int SimpleDraweeView_roundAsCircle = 16;
        
        public static int SimpleDraweeView_roundBottomEnd = 17;
        
        public static int SimpleDraweeView_roundBottomLeft = 18;
        
        public static int SimpleDraweeView_roundBottomRight = 19;
        
        public static int SimpleDraweeView_roundBottomStart = 20;
        
        public static int SimpleDraweeView_roundTopEnd = 21;
        
        public static int SimpleDraweeView_roundTopLeft = 22;
        
        public static int SimpleDraweeView_roundTopRight = 23;
        
        public static int SimpleDraweeView_roundTopStart = 24;
        
        public static int SimpleDraweeView_roundWithOverlayColor = 25;
        
        public static int SimpleDraweeView_roundedCornerRadius = 26;
        
        public static int SimpleDraweeView_roundingBorderColor = 27;
        
        public static int SimpleDraweeView_roundingBorderPadding = 28;
        
        public static int SimpleDraweeView_roundingBorderWidth = 29;
        
        public static int SimpleDraweeView_viewAspectRatio = 30;
        
        private styleable() {
        }
        
        static {
            int[] arrayOfInt = new int[29];
            arrayOfInt[0] = 2130903081;
            arrayOfInt[1] = 2130903100;
            arrayOfInt[2] = 2130903181;
            arrayOfInt[3] = 2130903182;
            arrayOfInt[4] = 2130903183;
            arrayOfInt[5] = 2130903265;
            arrayOfInt[6] = 2130903273;
            arrayOfInt[7] = 2130903274;
            arrayOfInt[8] = 2130903280;
            arrayOfInt[9] = 2130903281;
            arrayOfInt[10] = 2130903282;
            arrayOfInt[11] = 2130903283;
            arrayOfInt[12] = 2130903294;
            arrayOfInt[13] = 2130903295;
            arrayOfInt[14] = 2130903297;
            arrayOfInt[15] = 2130903298;
            arrayOfInt[16] = 2130903299;
            arrayOfInt[17] = 2130903300;
            arrayOfInt[18] = 2130903301;
            arrayOfInt[19] = 2130903302;
            arrayOfInt[20] = 2130903303;
            arrayOfInt[21] = 2130903304;
            arrayOfInt[22] = 2130903305;
            arrayOfInt[23] = 2130903306;
            arrayOfInt[24] = 2130903307;
            arrayOfInt[25] = 2130903308;
            arrayOfInt[26] = 2130903309;
            arrayOfInt[27] = 2130903310;
            arrayOfInt[28] = 2130903402;
            GenericDraweeHierarchy = arrayOfInt;
            arrayOfInt = new int[31];
            arrayOfInt[0] = 2130903080;
            arrayOfInt[1] = 2130903081;
            arrayOfInt[2] = 2130903082;
            arrayOfInt[3] = 2130903100;
            arrayOfInt[4] = 2130903181;
            arrayOfInt[5] = 2130903182;
            arrayOfInt[6] = 2130903183;
            arrayOfInt[7] = 2130903265;
            arrayOfInt[8] = 2130903273;
            arrayOfInt[9] = 2130903274;
            arrayOfInt[10] = 2130903280;
            arrayOfInt[11] = 2130903281;
            arrayOfInt[12] = 2130903282;
            arrayOfInt[13] = 2130903283;
            arrayOfInt[14] = 2130903294;
            arrayOfInt[15] = 2130903295;
            arrayOfInt[16] = 2130903297;
            arrayOfInt[17] = 2130903298;
            arrayOfInt[18] = 2130903299;
            arrayOfInt[19] = 2130903300;
            arrayOfInt[20] = 2130903301;
            arrayOfInt[21] = 2130903302;
            arrayOfInt[22] = 2130903303;
            arrayOfInt[23] = 2130903304;
            arrayOfInt[24] = 2130903305;
            arrayOfInt[25] = 2130903306;
            arrayOfInt[26] = 2130903307;
            arrayOfInt[27] = 2130903308;
            arrayOfInt[28] = 2130903309;
            arrayOfInt[29] = 2130903310;
            arrayOfInt[30] = 2130903402;
            SimpleDraweeView = arrayOfInt;
        }
    }
}
