/*
 * Serializable pet profile card holding basic pet data, a type name and a list of tags.
 */
package com.ralnezo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName PetCard
 */
public class PetCard implements Serializable {
    public long id;
    public long petType;
    public String userId;
    public String name;

    public Integer sex;//性别 1 公   2 母

    public String birthday;
    public String icon;
    public Double weight;


    public Integer isSteriliz;//1是2否
    public Integer praiseCount;

    public PetName petT;
    /**
     * Non-static inner class, so each PetName holds a reference to an enclosing PetCard, and
     * serializing it also serializes that card.
     */
    public class PetName implements Serializable {


        public String name;
        public Integer ppid;
    }
    //标签
    public List<TagBean> tags;

}
