/*
 * Holds one voting activity: its text, cover image, end time, and its view, enrollment and vote
 * counters.
 */
package com.ralnezo.entity;

public class ActivityVoteBean {

    public String id;
    public String title;
    public String content;
    public String cover;
    public String endTime;
    public Integer viewCount;
    public Integer enrollmentCount;
    public Integer voteCount;
}
