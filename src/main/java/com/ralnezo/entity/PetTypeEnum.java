/*
 * Maps five pet kinds to display names and indexes 1 to 5. The setters change the shared constant,
 * which affects every user of it.
 */
package com.ralnezo.entity;

/**
 * @ClassName PetTypeEnum
 */
public enum PetTypeEnum {
    DOG("汪汪",1),CAT("喵喵",2),BIRD("鸟儿",3),FISH("鱼儿",4),RABBIT("小宠",5);

    private String name;
    private int index;


    PetTypeEnum(String name, int index) {
        this.name = name;
        this.index = index;
    }

    /**
     * Scans the constants in declaration order and returns the first matching name, e.g. 2 gives
     * 喵喵, or null for an index no constant holds, such as 0.
     */
    public static String getName(int index) {
        for (PetTypeEnum pte: PetTypeEnum.values()) {
            if (pte.getIndex() == index) {
                return pte.name;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
