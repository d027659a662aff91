/*
 * Pet type node serving both an indexed list and a tree view: the indexing interface reads and
 * overwrites name and stores pinyin, and the tree interface reads id and pid as strings. Children
 * are kept in childPetTypeList.
 */
package com.ralnezo.entity;

import com.ahao.basetreeview.model.NodeId;

import java.io.Serializable;
import java.util.List;

import me.yokeyword.indexablerv.IndexableEntity;

public class PetType implements IndexableEntity, NodeId, Serializable {


    public long id;//类型ID
    public Integer pid;//顶级id
    public String name;//类型名称
    public String image;//类型图标
    public Integer bodysize;//体型 0 小型 1 中型 2 大型
    public Integer level;//类型等级
    public boolean isChoose;
    public Integer itemType;//类型定义
    public String pinyin;

    public Integer ppid;//顶级的父id
    public List<PetType> childPetTypeList;

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexByField) {
        name = indexByField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }

    public PetType(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public PetType() {
    }

    @Override
    public String getId() {
        return String.valueOf(id);
    }

    @Override
    public String getPId() {
        // String.valueOf on the Integer pid gives the text "null" when pid is unset, and for
        // example "7" when pid is 7.
        return String.valueOf(pid);
    }
}
