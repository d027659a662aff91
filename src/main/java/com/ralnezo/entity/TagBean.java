/*
 * Serializable id and text pair, used as the element type of PetCard tags.
 */
package com.ralnezo.entity;

import java.io.Serializable;

/**
 * @ClassName TagBean
 */
public class TagBean implements Serializable {
    public Long id;
    public String content;
}
