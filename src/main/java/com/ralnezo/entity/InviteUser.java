/*
 * Invited user's profile with a registration time and an isMerchant flag.
 */
package com.ralnezo.entity;

public class InviteUser {

    public String id;
    public String username;
    public String icon;
    public String nickname;
    public String registerTime;
    public Integer isMerchant;
}
