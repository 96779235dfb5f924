package com.dortevik.revelocksdklib;

import strings.E;

public final class R {
    private R() {
    }

    public static final class string {

        public static final int app_name = 0;

        static {
            E.a(string.class, 1533);
        }

        private string() {
        }

    }

    public static final class style {

        public static final int Bugfraud_Internal_Theme_Transparent = 0;

        static {
            E.a(style.class, 1369);
        }

        private style() {
        }

    }

}
