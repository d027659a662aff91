/*
 * Pairs a string id with a pet-trait label and supplies the fixed set of eight traits, ids "0"
 * through "7", that callers choose from.
 */
package com.ralnezo.entity;

import java.util.ArrayList;
import java.util.List;

public class AdoptPetTeZhenEntity {
    private String id;
    private String name;
    /**
     * Builds a new ArrayList on every call, so a caller may reorder or edit its copy without
     * affecting others; entries come in id order from 0 to 7, so an entry's list position equals
     * its numeric id.
     */
    public static List<AdoptPetTeZhenEntity> petTeZhenEntityList(){
        List<AdoptPetTeZhenEntity> listData = new ArrayList<>();
        AdoptPetTeZhenEntity data0 = new AdoptPetTeZhenEntity("0","不挑食");
        listData.add(data0);
        AdoptPetTeZhenEntity data1 = new AdoptPetTeZhenEntity("1","聪明");
        listData.add(data1);
        AdoptPetTeZhenEntity data2 = new AdoptPetTeZhenEntity("2","活泼");
        listData.add(data2);
        AdoptPetTeZhenEntity data3 = new AdoptPetTeZhenEntity("3","无攻击性");
        listData.add(data3);
        AdoptPetTeZhenEntity data4 = new AdoptPetTeZhenEntity("4","会看家");
        listData.add(data4);
        AdoptPetTeZhenEntity data5 = new AdoptPetTeZhenEntity("5","很爱卫生");
        listData.add(data5);
        AdoptPetTeZhenEntity data6 = new AdoptPetTeZhenEntity("6","不乱叫");
        listData.add(data6);
        AdoptPetTeZhenEntity data7 = new AdoptPetTeZhenEntity("7","粘人");
        listData.add(data7);

        return listData;
    }
    /**
     * No validation: duplicate ids or null values are stored as given.
     */
    public AdoptPetTeZhenEntity(String id, String name) {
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
