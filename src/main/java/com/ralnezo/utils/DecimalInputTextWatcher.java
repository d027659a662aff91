/*
 * Keeps an EditText's text in decimal-amount form by rewriting it after every change.
 * afterTextChanged passes the text to fix, which handles the dots and the fraction and hands the
 * integer part to trimInteger for leading zeros and length. The text is replaced only when the
 * result differs from the input.
 */
package com.ralnezo.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入限制：整数部分最多 integerDigits 位，小数部分最多 decimalDigits 位，只允许一个小数点。
 * 以 "." 开头时补成 "0."，多余的前导 0 去掉（"05" -> "5"）；超出的字符在输入后立即删掉。
 */
public class DecimalInputTextWatcher implements TextWatcher {

    private final EditText editText;
    private final int integerDigits;
    private final int decimalDigits;

    public DecimalInputTextWatcher(EditText editText, int integerDigits, int decimalDigits) {
        this.editText = editText;
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String fixed = fix(text, integerDigits, decimalDigits);
        if (!fixed.equals(text)) {
            // 改写时先移除自己，避免 setText 再次触发本监听
            editText.removeTextChangedListener(this);
            // The whole Editable is replaced in place; because the watcher is detached meanwhile,
            // this edit does not call back into afterTextChanged.
            s.replace(0, s.length(), fixed);
            editText.addTextChangedListener(this);
        }
    }

    /** 按规则改写输入；合法的输入原样返回。 */
    static String fix(String text, int integerDigits, int decimalDigits) {
        if (text.startsWith(".")) {
            text = "0" + text;
        }
        int dot = text.indexOf('.');
        // With decimalDigits 2: "1.2.3" leaves the tail "23" and becomes "1.23", and "12.345"
        // becomes "12.34". With decimalDigits 0, "3." becomes "3".
        if (dot >= 0) {
            // 第二个小数点及之后的点去掉
            String tail = text.substring(dot + 1).replace(".", "");
            if (tail.length() > decimalDigits) {
                tail = tail.substring(0, decimalDigits);
            }
            String head = trimInteger(text.substring(0, dot), integerDigits);
            return decimalDigits > 0 ? head + "." + tail : head;
        }
        return trimInteger(text, integerDigits);
    }

    private static String trimInteger(String head, int integerDigits) {
        // Leading zeros are dropped but one digit always stays: "007" becomes "7", and "00"
        // becomes "0", so "00.5" ends up as "0.5". Any digits still over the limit are cut from
        // the right afterwards.
        while (head.length() > 1 && head.startsWith("0")) {
            head = head.substring(1);
        }
        if (head.length() > integerDigits) {
            head = head.substring(0, integerDigits);
        }
        return head;
    }
}
