/*
 * One voting entry, serializable. VoteRankAdapter reads id, petNickname and voteCount from it, and
 * reads link as comma-separated image addresses.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class VotePeopleBean implements Serializable {

    public Integer id;
    public String link;
    public String title;
    public Integer viewCount;
    public Integer voteCount;
    public String userName;

    public String petNickname;
    public String voteId;
    public String userId;
    public Integer voteNumberDay;
    public Integer voteIsNo;
    public String icon;

}
