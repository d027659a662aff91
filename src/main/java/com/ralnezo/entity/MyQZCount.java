/*
 * Four boxed counters: world, attention, praise and fans statistics.
 */
package com.ralnezo.entity;

public class MyQZCount {
    public Integer worldStatistics;
    public Integer attentionStatistics;
    public Integer praiseStatistics;
    public Integer fansStatistics;
}
