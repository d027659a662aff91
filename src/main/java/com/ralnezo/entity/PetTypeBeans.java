/*
 * Groups pet type entries under one first character; TypeInfo is a non-static inner class, so it
 * needs an outer instance.
 */
package com.ralnezo.entity;

import java.util.List;

/**
 * @ClassName PetTypeBeans
 */
public class PetTypeBeans {


    public String pinName;//第一个字符
    public List<TypeInfo> petTypeList;

    public class TypeInfo {

        public long petTypeId;
        public String typeName;
        public long indexNum;//下标
    }

}
