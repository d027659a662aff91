/*
 * Serializable pair of a pet type id and name, with a level flag.
 */
package com.ralnezo.entity;

import java.io.Serializable;

/**
 * @ClassName PetTypeBean
 */
public class PetTypeBean implements Serializable {
    public Long petTypeId;
    public String petTypeName;
    public Integer level;//0 是宠物  1体型
}
