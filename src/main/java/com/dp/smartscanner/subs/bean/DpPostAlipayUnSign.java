/*
 * Wraps a single account id as a request body; no accessors.
 */
package com.dp.smartscanner.subs.bean;

public class DpPostAlipayUnSign {

    private String accountId;

    public DpPostAlipayUnSign(String accountId) {
        this.accountId = accountId;
    }
}
