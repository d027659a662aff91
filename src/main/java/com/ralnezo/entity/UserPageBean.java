/*
 * Holds a user's page data: social counts, merchant id, two authentication states, pet cards and
 * Mements entries.
 */
package com.ralnezo.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserPageBean {

    /**
     * "userAuthentStatus":int(-2未认证，1待认证，2已认证)
     * "companyAuthentStatus":int(-1未申请，1待认证，2未通过，3已通过)
     */

    public Integer focusCount;
    public Integer praiseCount;
    public Integer fansCount;
    public String merchantId;

    /**
     * Gson fills these two from the userAuthentStatus and companyAuthentStatus keys. The initial
     * values -2 and -1 remain if a key is absent from the reply.
     */
    @SerializedName("userAuthentStatus")
    public int authState = -2;
    @SerializedName("companyAuthentStatus")
    public int companyAutnent = -1;

    public List<PetCard> petCards;

    public List<Mements> worlds;
}
