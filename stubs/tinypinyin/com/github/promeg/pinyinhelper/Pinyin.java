// Stand-in for TinyPinyin Pinyin (not served): real pinyin from pinyin4j (com.belerweb:pinyin4j), uppercase without tones, dictionary words first.
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import java.util.ArrayList;
import java.util.List;

/**
 * Readings come from the first reading pinyin4j lists for each character, uppercase and without
 * tones, instead of TinyPinyin's built-in table. A polyphone that no dictionary covers can
 * therefore read differently from the library.
 */
public final class Pinyin {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();
    private static volatile List<PinyinDict> dicts = new ArrayList<>();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private Pinyin() {
    }

    public static void init(Config config) {
        dicts = config == null ? new ArrayList<PinyinDict>() : new ArrayList<>(config.dicts);
    }

    public static Config newConfig() {
        return new Config();
    }

    public static boolean isChinese(char c) {
        // Counts every character in this range as Chinese, whereas TinyPinyin also requires the
        // character to have an entry in its own table.
        return (c >= 0x4E00 && c <= 0x9FA5) || c == '〇';
    }

    /** Pinyin of one character, uppercase; a non-Chinese character comes back as itself. */
    public static String toPinyin(char c) {
        if (!isChinese(c)) {
            return String.valueOf(c);
        }
        if (c == '〇') {
            return "LING";
        }
        try {
            String[] all = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            if (all != null && all.length > 0) {
                return all[0];
            }
        } catch (Exception ignored) {
        }
        return String.valueOf(c);
    }

    /** Pinyin of each character (or dictionary word's characters) joined by separator. */
    public static String toPinyin(String str, String separator) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            String word = null;
            PinyinDict wordDict = null;
            for (PinyinDict d : dicts) {
                if (d == null || d.words() == null) continue;
                for (String w : d.words()) {
                    if (w != null && !w.isEmpty() && str.startsWith(w, i) && (word == null || w.length() > word.length())) {
                        word = w;
                        wordDict = d;
                    }
                }
            }
            String[] parts;
            if (word != null && wordDict.toPinyin(word) != null) {
                parts = wordDict.toPinyin(word);
                i += word.length();
            } else {
                parts = new String[]{toPinyin(str.charAt(i))};
                i++;
            }
            for (String p : parts) {
                if (sb.length() > 0) sb.append(separator);
                sb.append(p);
            }
        }
        return sb.toString();
    }

    public static final class Config {
        private final List<PinyinDict> dicts = new ArrayList<>();

        public Config with(PinyinDict dict) {
            if (dict != null) {
                dicts.add(dict);
            }
            return this;
        }
    }
}
