/*
 * Stores a city's optional id and its name, and exposes the name as the IndexableEntity index
 * field. The pinyin the interface supplies goes into a separate field, and each constructor leaves
 * whatever it does not take as null.
 */
package com.ralnezo.entity;

import java.io.Serializable;

import me.yokeyword.indexablerv.IndexableEntity;

/** A city of PickCityActivity's indexed list, grouped by the pinyin of its name. */
public class CityEntity implements Serializable, IndexableEntity {
    private String id;
    private String name;
    private String pinyin;

    public CityEntity() {
    }

    public CityEntity(String name) {
        this.name = name;
    }

    public CityEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    /**
     * Writing the index field replaces name, so name and the indexed value never diverge.
     */
    @Override
    public void setFieldIndexBy(String indexField) {
        this.name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}
