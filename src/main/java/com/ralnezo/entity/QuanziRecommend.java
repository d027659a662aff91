/*
 * Pairs a tag name with its list of Mements entries.
 */
package com.ralnezo.entity;

import java.util.List;

public class QuanziRecommend {
    public String tagName;
    public List<Mements> worlds;
}
