/*
 * An entry with title, content and score text, all set through the constructor.
 */
package com.ralnezo.entity;

public class CreditsGood {
    public String title;
    public String score;
    public String content;

    /**
     * The arguments come in the order title, content, score, which differs from the field order.
     */
    public CreditsGood(String title, String content, String score) {
        this.title = title;
        this.score = score;
        this.content = content;

    }
}
