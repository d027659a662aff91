// Stand-in for TinyPinyin's CnCityDict (not served): readings of Chinese place names whose first characters are polyphones.
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinDict;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Holds only thirteen fixed place names, and getInstance ignores its Context, whereas the
 * library's dictionary loads a far longer list of city names from its bundled data.
 */
public final class CnCityDict implements PinyinDict {
    private static volatile CnCityDict instance;
    private final Map<String, String[]> words = new HashMap<>();

    private CnCityDict() {
        put("重庆", "CHONG QING");
        put("厦门", "XIA MEN");
        put("蚌埠", "BENG BU");
        put("六安", "LU AN");
        put("朝阳", "CHAO YANG");
        put("长沙", "CHANG SHA");
        put("长春", "CHANG CHUN");
        put("长治", "CHANG ZHI");
        put("番禺", "PAN YU");
        put("单县", "SHAN XIAN");
        put("句容", "JU RONG");
        put("莘县", "SHEN XIAN");
        put("乐山", "LE SHAN");
    }

    private void put(String word, String pinyin) {
        words.put(word, pinyin.split(" "));
    }

    public static CnCityDict getInstance(Context context) {
        if (instance == null) {
            synchronized (CnCityDict.class) {
                if (instance == null) {
                    instance = new CnCityDict();
                }
            }
        }
        return instance;
    }

    @Override
    public Set<String> words() {
        return words.keySet();
    }

    @Override
    public String[] toPinyin(String word) {
        return words.get(word);
    }
}
