/*
 * Holds chat display data for a user or merchant: id, nickname, icons, merchant name and
 * easemobId.
 */
package com.ralnezo.entity;

/**
 * @ClassName UserChat
 */
public class UserChat {
    public String userId;//商家或者用户的ID
    public String nickname;
    public String icon;
    public String merIcon;
    public String merchantName;
    public String easemobId; //环信ID
}
