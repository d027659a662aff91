/*
 * Supplies fixed filter option lists, each entry pairing a display label with a numeric string
 * code; every method builds a new ArrayList per call, so callers may modify their copy.
 */
package com.ralnezo.entity;

import java.util.ArrayList;
import java.util.List;

public class FilterData {
    /**
     * Codes "1" to "6" in list order, with the all-types entry taking "1" rather than "0", so
     * position 0 holds code "1".
     */
    public static List<SearchResultFilterEntity> searchResultFilterList1(){
        List<SearchResultFilterEntity> list = new ArrayList<>();
        SearchResultFilterEntity entity0 = new SearchResultFilterEntity("全部","1");
        list.add(entity0);
        SearchResultFilterEntity entity1 = new SearchResultFilterEntity("汪汪","2");
        list.add(entity1);
        SearchResultFilterEntity entity2 = new SearchResultFilterEntity("喵喵","3");
        list.add(entity2);
        SearchResultFilterEntity entity3 = new SearchResultFilterEntity("鸟儿","4");
        list.add(entity3);
        SearchResultFilterEntity entity4 = new SearchResultFilterEntity("鱼儿","5");
        list.add(entity4);
        SearchResultFilterEntity entity5 = new SearchResultFilterEntity("小宠","6");
        list.add(entity5);
        return list;
    }

    /**
     * Listed as pets, goods, services with codes "3", "1", "2", so list position and code differ
     * and lookups should go by code.
     */
    public static List<SearchResultFilterEntity> shopTypeList(){
        List<SearchResultFilterEntity> list = new ArrayList<>();
        SearchResultFilterEntity entity0 = new SearchResultFilterEntity("宠物","3");
        list.add(entity0);
        SearchResultFilterEntity entity1 = new SearchResultFilterEntity("商品","1");
        list.add(entity1);
        SearchResultFilterEntity entity2 = new SearchResultFilterEntity("服务","2");
        list.add(entity2);
        return list;
    }

    /**
     * Sort choices nearest first ("0") and newest listed ("1"); same codes as serviceFilterList,
     * with a different second label.
     */
    public static List<SearchResultFilterEntity> searchResultFilterList2(){
        List<SearchResultFilterEntity> list = new ArrayList<>();
        SearchResultFilterEntity entity0 = new SearchResultFilterEntity("离我最近","0");
        list.add(entity0);
        SearchResultFilterEntity entity1 = new SearchResultFilterEntity("最新上架","1");
        list.add(entity1);
        return list;
    }

    public static List<SearchResultFilterEntity> serviceFilterList(){
        List<SearchResultFilterEntity> list = new ArrayList<>();
        SearchResultFilterEntity entity0 = new SearchResultFilterEntity("离我最近","0");
        list.add(entity0);
        SearchResultFilterEntity entity1 = new SearchResultFilterEntity("最新发布","1");
        list.add(entity1);
        return list;
    }

    /**
     * Subset of searchResultFilterList1 that keeps the entries coded "2" and "3" under the same
     * labels, so a selection maps across both lists unchanged.
     */
    public static List<SearchResultFilterEntity> searchResultFilterList3(){
        List<SearchResultFilterEntity> list = new ArrayList<>();
        SearchResultFilterEntity entity1 = new SearchResultFilterEntity("汪汪","2");
        list.add(entity1);
        SearchResultFilterEntity entity2 = new SearchResultFilterEntity("喵喵","3");
        list.add(entity2);
        return list;
    }

    /**
     * A no/yes choice, coded "0" for no and "1" for yes.
     */
    public static List<SearchResultFilterEntity> searchResultFilterList4(){
        List<SearchResultFilterEntity> list = new ArrayList<>();
        SearchResultFilterEntity entity1 = new SearchResultFilterEntity("否","0");
        list.add(entity1);
        SearchResultFilterEntity entity2 = new SearchResultFilterEntity("是","1");
        list.add(entity2);
        return list;
    }
}
