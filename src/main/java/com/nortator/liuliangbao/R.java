package com.nortator.liuliangbao;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int icon = 2131165372;

        private drawable() {
        }
    }

    public static final class string {
        public static int app_name = 2131623964;

        private string() {
        }
    }

    public static final class style {

        public static int DCloudTranslucentTheme;
        public static int DCloudActivityTheme;

        static {
            DCloudActivityTheme = 2131689636;
            DCloudTranslucentTheme = 2131689639;
        }

        private style() {
        }
    }
}
