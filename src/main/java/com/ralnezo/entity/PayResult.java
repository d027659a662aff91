/*
 * Turns the string map from an Alipay pay call into three fields, resultStatus, result and memo,
 * and prints them back in a fixed format. It is filled through the map constructor or the setters.
 * It has no no-arg constructor.
 */
package com.ralnezo.entity;

import java.io.Serializable;
import java.util.Map;

public class PayResult implements Serializable {
    private String result;
    private String resultStatus;
    private String memo;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /** Reads the "resultStatus", "result" and "memo" entries of an Alipay pay() answer. */
    public PayResult(Map<String, String> rawResult) {
        // A null map returns at once and leaves all three fields null, rather than throwing from
        // entrySet().
        if (rawResult == null) {
            return;
        }
        // Matching uses exact, case-sensitive key equality, and keys other than the three are
        // ignored. The literal is on the left of equals, so a null key in the map causes no
        // NullPointerException. Map keys are unique, so each field is assigned at most once.
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if ("resultStatus".equals(entry.getKey())) {
                resultStatus = entry.getValue();
            } else if ("result".equals(entry.getKey())) {
                result = entry.getValue();
            } else if ("memo".equals(entry.getKey())) {
                memo = entry.getValue();
            }
        }
    }

    @Override
    public String toString() {
        // String concatenation prints null as the word "null". A map holding only resultStatus "A"
        // gives resultStatus={A};memo={null};result={null}.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
