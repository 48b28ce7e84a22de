/*
 * Wraps one phone number string as a request body, without accessors.
 */
package com.dp.smartscanner.subs.bean;

public class DpPostCaptchaSendPar {

    /**
     * [手机号]
     */
    private String phoneNumber;

    public DpPostCaptchaSendPar(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
