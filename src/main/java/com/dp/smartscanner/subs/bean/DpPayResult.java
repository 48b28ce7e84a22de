/*
 * Wraps the key-value map returned by a payment call, keeping three known keys as strings and
 * pulling an order number out of the JSON in result on request.
 */
package com.dp.smartscanner.subs.bean;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

//交易返回结果
public class DpPayResult {
    private String result;
    private String resultStatus;
    private String memo;
    private String oderId;

    /**
     * A null map leaves every field null; keys other than resultStatus, result and memo are
     * ignored, and the comparison uses null-safe TextUtils.equals.
     */
    public DpPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    @Override
    public String toString() {
        // Null fields print as null, e.g. resultStatus={null};memo={null};result={null} for an
        // empty map.
        StringBuilder sb = new StringBuilder();
        sb.append("resultStatus={").append(resultStatus).append("};")
                .append("memo={").append(memo).append("};")
                .append("result={").append(result).append("}");
        return sb.toString();
    }

    /**
     * @return the resultStatus
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * @return the memo
     */
    public String getMemo() {
        return memo;
    }

    /**
     * @return the result
     */
    public String getResult() {
        return result;
    }

    public String getOderId(){
        // An empty or null result returns "" without parsing.
        if (TextUtils.isEmpty(result)){
            return "";
        }
        // Expects result to be a JSON object holding the named nested object with out_trade_no
        // inside; malformed JSON or a non-object root makes Gson throw.
        JsonObject jsonObject = JsonParser.parseString(result).getAsJsonObject();
        JsonObject loginResponse = jsonObject.getAsJsonObject("alipay_trade_app_pay_response");
        return loginResponse.get("out_trade_no").getAsString();
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setOderId(String oderId) {
        this.oderId = oderId;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }
}
