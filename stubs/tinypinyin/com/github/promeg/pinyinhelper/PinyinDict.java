// Stand-in for TinyPinyin PinyinDict (not served): a word list whose words get fixed readings.
package com.github.promeg.pinyinhelper;

import java.util.Set;

public interface PinyinDict {
    Set<String> words();

    String[] toPinyin(String word);
}
