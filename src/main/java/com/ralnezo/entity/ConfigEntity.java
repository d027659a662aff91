/*
 * Carries a single configuration value as a String, null until set.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class ConfigEntity implements Serializable {
    private String configValue;

    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }
}
