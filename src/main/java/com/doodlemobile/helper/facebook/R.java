package com.doodlemobile.helper.facebook;

/**
 * Resource identifiers of the library module.
 */
public final class R {
    private R() {
    }

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;

        private attr() {
        }
    }

    public static final class id {
        public static final int center = 2131099692;
        public static final int none = 2131099714;
        public static final int normal = 2131099715;
        public static final int text = 2131099736;
        public static final int text2 = 2131099737;

        private id() {
        }
    }

    public static final class integer {
        public static final int google_play_services_version = 2131165184;

        private integer() {
        }
    }

    public static final class string {
        public static final int app_name = 2131296258;
        public static final int common_google_play_services_unknown_issue = 2131296259;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_IAPTheme = 2131361797;

        private style() {
        }
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] AdsAttrs = {2130771968, 2130771969, 2130771970};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 2131492864;

        private xml() {
        }
    }
}
