// Stand-in for Aliyun one-tap login AuthUIConfig (not served): keeps the auth-page look settings; no auth page is shown here.
package com.mobile.auth.gatewayauth;

public class AuthUIConfig {
    String appPrivacyOneName;
    String appPrivacyOneUrl;
    String appPrivacyTwoName;
    String appPrivacyTwoUrl;
    int privacyBaseColor;
    int privacyProtocolColor;
    boolean navHidden;
    int numFieldOffsetY;
    int numberSizeDp;
    int numberColor;
    int sloganOffsetY;
    int sloganTextColor;
    String logBtnText;
    int logBtnOffsetY;
    String logBtnBackgroundPath;
    boolean logBtnToastHidden;
    boolean switchAccHidden;
    boolean lightColor;
    int statusBarColor;
    int webNavTextSizeDp;
    String vendorPrivacyPrefix;
    String vendorPrivacySuffix;
    boolean privacyState;
    String uncheckedImgPath;
    String checkedImgPath;
    int screenOrientation;

    public static class Builder {
        private final AuthUIConfig config = new AuthUIConfig();

        public Builder setAppPrivacyOne(String name, String url) {
            config.appPrivacyOneName = name; config.appPrivacyOneUrl = url;
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            config.appPrivacyTwoName = name; config.appPrivacyTwoUrl = url;
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int protocolColor) {
            config.privacyBaseColor = baseColor; config.privacyProtocolColor = protocolColor;
            return this;
        }

        public Builder setNavHidden(boolean hidden) {
            config.navHidden = hidden;
            return this;
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            config.numFieldOffsetY = offsetY;
            return this;
        }

        public Builder setNumberSizeDp(int size) {
            config.numberSizeDp = size;
            return this;
        }

        public Builder setNumberColor(int color) {
            config.numberColor = color;
            return this;
        }

        public Builder setSloganOffsetY(int offsetY) {
            config.sloganOffsetY = offsetY;
            return this;
        }

        public Builder setSloganTextColor(int color) {
            config.sloganTextColor = color;
            return this;
        }

        public Builder setLogBtnText(String text) {
            config.logBtnText = text;
            return this;
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            config.logBtnOffsetY = offsetY;
            return this;
        }

        public Builder setLogBtnBackgroundPath(String path) {
            config.logBtnBackgroundPath = path;
            return this;
        }

        public Builder setLogBtnToastHidden(boolean hidden) {
            config.logBtnToastHidden = hidden;
            return this;
        }

        public Builder setSwitchAccHidden(boolean hidden) {
            config.switchAccHidden = hidden;
            return this;
        }

        public Builder setLightColor(boolean light) {
            config.lightColor = light;
            return this;
        }

        public Builder setStatusBarColor(int color) {
            config.statusBarColor = color;
            return this;
        }

        public Builder setWebNavTextSizeDp(int size) {
            config.webNavTextSizeDp = size;
            return this;
        }

        public Builder setVendorPrivacyPrefix(String prefix) {
            config.vendorPrivacyPrefix = prefix;
            return this;
        }

        public Builder setVendorPrivacySuffix(String suffix) {
            config.vendorPrivacySuffix = suffix;
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            config.privacyState = checked;
            return this;
        }

        public Builder setUncheckedImgPath(String path) {
            config.uncheckedImgPath = path;
            return this;
        }

        public Builder setCheckedImgPath(String path) {
            config.checkedImgPath = path;
            return this;
        }

        public Builder setScreenOrientation(int orientation) {
            config.screenOrientation = orientation;
            return this;
        }

        public AuthUIConfig create() {
            return config;
        }
    }
}
