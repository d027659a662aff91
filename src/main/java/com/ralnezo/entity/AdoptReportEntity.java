/*
 * Pairs a string id with a report-reason label and supplies two fixed reason lists, one for each
 * side of an adoption, each built fresh on every call.
 */
package com.ralnezo.entity;

import java.util.ArrayList;
import java.util.List;

public class AdoptReportEntity {
    private String id;
    private String name;

    /**
     * Reasons about the person rehoming the pet: ids "0" to "4", then "10". Because "10" follows
     * "4", the last entry's list position no longer equals its id, so entries should be looked up
     * by id.
     */
    public static List<AdoptReportEntity> adoptReportEntityList1(){
        List<AdoptReportEntity> listData = new ArrayList<>();
        AdoptReportEntity adoptReportEntity0 = new AdoptReportEntity("0","联系不上送养人");
        listData.add(adoptReportEntity0);
        AdoptReportEntity adoptReportEntity1 = new AdoptReportEntity("1","宠物已送养");
        listData.add(adoptReportEntity1);
        AdoptReportEntity adoptReportEntity2 = new AdoptReportEntity("2","信息不属实");
        listData.add(adoptReportEntity2);
        AdoptReportEntity adoptReportEntity3 = new AdoptReportEntity("3","送养人态度恶劣");
        listData.add(adoptReportEntity3);
        AdoptReportEntity adoptReportEntity4 = new AdoptReportEntity("4","宠物为病宠");
        listData.add(adoptReportEntity4);
        AdoptReportEntity adoptReportEntity5 = new AdoptReportEntity("10","其他 ");
        listData.add(adoptReportEntity5);
        return listData;
    }

    /**
     * Reasons about the adopter: ids "5" to "9", then the same "10" entry as the first list.
     * Between them the two lists cover ids 0 to 9 once each and share only "10".
     */
    public static List<AdoptReportEntity> adoptReportEntityList2(){
        List<AdoptReportEntity> listData = new ArrayList<>();
        AdoptReportEntity adoptReportEntity0 = new AdoptReportEntity("5","未及时更新宠物动态");
        listData.add(adoptReportEntity0);
        AdoptReportEntity adoptReportEntity1 = new AdoptReportEntity("6","联系不上领养人");
        listData.add(adoptReportEntity1);
        AdoptReportEntity adoptReportEntity2 = new AdoptReportEntity("7","领养人态度恶劣");
        listData.add(adoptReportEntity2);
        AdoptReportEntity adoptReportEntity3 = new AdoptReportEntity("8","虐待宠物");
        listData.add(adoptReportEntity3);
        AdoptReportEntity adoptReportEntity4 = new AdoptReportEntity("9","遗弃宠物");
        listData.add(adoptReportEntity4);
        AdoptReportEntity adoptReportEntity5 = new AdoptReportEntity("10","其他 ");
        listData.add(adoptReportEntity5);
        return listData;
    }

    /**
     * Stores the values as given, with no check for null or duplicate ids.
     */
    public AdoptReportEntity(String id, String name) {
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
}
