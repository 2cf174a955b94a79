package com.nordetia.sdk.alipay;

/**
 * The Alipay client's answer, in the form resultStatus={…};memo={…};result={…}.
 */
public class Result {
    private String rawResult;
    private String resultStatus;
    private String memo;

    public Result(String rawResult) {
        this.rawResult = rawResult;
    }

    public void parseResult() {
        if (rawResult == null) {
            return;
        }
        resultStatus = getValue("resultStatus");
        memo = getValue("memo");
    }

    /** The text between key={ and the next }; or the last }, so a value may hold ; or }. */
    private String getValue(String key) {
        String prefix = key + "={";
        int start = rawResult.indexOf(prefix);
        if (start < 0) {
            return null;
        }
        start += prefix.length();
        int end = rawResult.indexOf("};", start);
        if (end < 0) {
            end = rawResult.lastIndexOf('}');
        }
        return end < start ? null : rawResult.substring(start, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}
