/*
 * Goods category node used by an indexable list, which indexes it by name and stores its pinyin,
 * and by a tree view through NodeId's id and parent id; children nest in childProductTypeList.
 */
package com.ralnezo.entity;

import com.ahao.basetreeview.model.NodeId;

import java.io.Serializable;
import java.util.List;

import me.yokeyword.indexablerv.IndexableEntity;

public class GoodsType implements IndexableEntity, NodeId,Serializable {

    public long    id;
    public String  pinyin;          //拼音首字母分组
    public String  name;
    public Integer pid; // parent类型
    public Integer itemType;
    public String  img;
    public List<GoodsType> childProductTypeList;
    public String pettypeId;


    public GoodsType() {
    }

    public GoodsType(long id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String getId() {
        return String.valueOf(id);
    }

    @Override
    public String getPId() {
        // String.valueOf on a null pid gives "null", so a node with no pid reports the text "null"
        // as its parent.
        return String.valueOf(pid);
    }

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

}
