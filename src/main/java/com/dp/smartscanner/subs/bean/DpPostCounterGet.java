/*
 * Request body pairing an account id with the key in KEY_COUNT, copied when the constructor runs.
 */
package com.dp.smartscanner.subs.bean;

public class DpPostCounterGet {
    public static String KEY_COUNT = "doc_translate_limit";
    /**
     * [用户ID]
     */
    private String accountId;
    /**
     * [key键（固定值 doc_translate_limit）]
     */
    private String key;


    public DpPostCounterGet(String accountId) {
        this.accountId = accountId;
        this.key = KEY_COUNT;
    }
}
