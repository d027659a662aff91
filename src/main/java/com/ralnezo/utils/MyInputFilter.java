/*
 * Rebuilds only the inserted range, one code point at a time, dropping each one that isEmoji
 * flags. Text already in the field is never touched.
 */
package com.ralnezo.utils;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * 禁止输入表情：去掉 emoji（代理对、符号类字符、变体选择符和零宽连接符），其它文字照常输入。
 */
public class MyInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        boolean changed = false;
        SpannableStringBuilder out = new SpannableStringBuilder();
        int i = start;
        while (i < end) {
            // Stepping by code point rather than by char keeps both halves of a surrogate pair
            // together, so a pair is kept or dropped as a whole.
            int cp = Character.codePointAt(source, i);
            int len = Character.charCount(cp);
            if (isEmoji(cp)) {
                changed = true;
            } else {
                // Typing "a😀b" copies a and b, sets changed, and the field receives "ab".
                out.append(source, i, i + len);
            }
            i += len;
        }
        // null keeps the typed text unchanged
        return changed ? out : null;
    }

    private static boolean isEmoji(int cp) {
        // Every code point above U+FFFF counts, whatever its Unicode category.
        if (Character.isSupplementaryCodePoint(cp)) return true;
        // U+200D joins emoji sequences, U+FE00 to U+FE0F are variation selectors and U+20E3 is the
        // keycap mark. They are dropped even when they arrive alone.
        if (cp == 0x200D || (cp >= 0xFE00 && cp <= 0xFE0F) || cp == 0x20E3) return true;
        if (cp >= 0x2600 && cp <= 0x27BF) return true;   // 杂项符号、装饰符号
        if (cp >= 0x2B00 && cp <= 0x2BFF) return true;   // 箭头、星形等符号
        // A lone surrogate, which codePointAt returns unpaired from malformed text, is caught by
        // the SURROGATE check.
        return Character.getType(cp) == Character.SURROGATE || Character.getType(cp) == Character.PRIVATE_USE;
    }
}
