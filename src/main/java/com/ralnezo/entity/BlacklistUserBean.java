/*
 * Minimal user entry for a blacklist: id, nickname and icon.
 */
package com.ralnezo.entity;

public class BlacklistUserBean {
    public String   id;

    public String   nickname;

    public String   icon;
}
