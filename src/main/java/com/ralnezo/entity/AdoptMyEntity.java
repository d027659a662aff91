/*
 * Carries one user's adoption dashboard: nickname, icon, a role type, nine counters and one
 * commission amount. Every field is a String behind plain getters and setters that neither parse,
 * check nor default anything, so an absent value stays null and callers must convert the counts to
 * numbers themselves.
 */
package com.ralnezo.entity;

public class AdoptMyEntity {
    private String nickname;
    private String icon;
    /**
     * Held as an opaque String; no values for it are defined or checked here.
     */
    private String type; //领养人身份
    private String myCollectionCount;//我的收藏
    private String myBrowseCount;//我的浏览
    /**
     * An amount rather than a count, still stored as text, so its formatting, such as the decimal
     * places, is whatever the source supplied.
     */
    private String myMoney;//我的提成
    private String applyCount;//申请中数量
    private String progressCount;//领养中的宠物数量
    private String warningCount;//我的预警
    /**
     * successCount, failCount and adoptCount are independent fields, and nothing here keeps any
     * total consistent among them.
     */
    private String successCount;//我成功领养的
    private String failCount;//我失败的
    private String adoptCount;//以往成功的领养
    private String myCount;//我发布的

    public String getNickname() {
        return nickname;
    }

    /**
     * Setters accept any value, including null or non-numeric text for the counters.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMyCollectionCount() {
        return myCollectionCount;
    }

    public void setMyCollectionCount(String myCollectionCount) {
        this.myCollectionCount = myCollectionCount;
    }

    public String getMyBrowseCount() {
        return myBrowseCount;
    }

    public void setMyBrowseCount(String myBrowseCount) {
        this.myBrowseCount = myBrowseCount;
    }

    public String getMyMoney() {
        return myMoney;
    }

    public void setMyMoney(String myMoney) {
        this.myMoney = myMoney;
    }

    public String getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(String applyCount) {
        this.applyCount = applyCount;
    }

    public String getProgressCount() {
        return progressCount;
    }

    public void setProgressCount(String progressCount) {
        this.progressCount = progressCount;
    }

    public String getWarningCount() {
        return warningCount;
    }

    public void setWarningCount(String warningCount) {
        this.warningCount = warningCount;
    }

    public String getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(String successCount) {
        this.successCount = successCount;
    }

    public String getFailCount() {
        return failCount;
    }

    public void setFailCount(String failCount) {
        this.failCount = failCount;
    }

    public String getAdoptCount() {
        return adoptCount;
    }

    public void setAdoptCount(String adoptCount) {
        this.adoptCount = adoptCount;
    }

    public String getMyCount() {
        return myCount;
    }

    public void setMyCount(String myCount) {
        this.myCount = myCount;
    }
}
