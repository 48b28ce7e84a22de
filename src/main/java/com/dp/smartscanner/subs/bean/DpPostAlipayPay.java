/*
 * Builds a payment request body carrying an item id, an account id and device and app details.
 * createPostAlipayPay fills a Builder from DeviceUtil, build passes the Builder to a private
 * constructor, and that constructor copies each value out through the Builder's static getters.
 * The finished object has no setters or getters, so its fields keep the values captured at build
 * time, and toString is the only reader in this class.
 */
package com.dp.smartscanner.subs.bean;

import com.dp.smartscanner.utils.DeviceUtil;

public class DpPostAlipayPay {
    /**
     * Fields are camelCase copies of the Builder's snake_case values; itemId defaults to 0 and
     * each string stays null when its Builder setter was never called.
     */
    private int itemId;
    private String accountId;
    private String bdDid;
    private String oaid;
    private String imei;
    private String androidId;
    private String appPackage;
    private String appVersion;
    private String osName;
    private String deviceModel;
    private String deviceBrand;
    private String clientIp;
    private String region;
    private String language;
    private String appRegion;
    private String appLanguage;
    private String timezone;

    /**
     * Sets the item and account ids from the arguments, then calls each DeviceUtil accessor once,
     * so the request records whatever those return at the moment of creation.
     */
    public static DpPostAlipayPay createPostAlipayPay(String accountId,int itemId){
        Builder builder = new Builder();
        builder.itemId(itemId);
        builder.accountId(accountId);
        builder.bd_did(DeviceUtil.bd_did());
        builder.oaid(DeviceUtil.oaid());
        builder.imei(DeviceUtil.imei());
        builder.android_id(DeviceUtil.android_id());
        builder.app_package(DeviceUtil.app_package());
        builder.app_version(DeviceUtil.app_version());
        builder.os_name(DeviceUtil.os_name());
        builder.device_model(DeviceUtil.device_model());
        builder.device_brand(DeviceUtil.device_brand());
        builder.client_ip(DeviceUtil.client_ip());
        builder.region(DeviceUtil.region());
        builder.language(DeviceUtil.language());
        builder.app_region(DeviceUtil.app_region());
        builder.app_language(DeviceUtil.app_language());
        builder.timezone(DeviceUtil.timezone());
        return builder.build();
    }

    /**
     * Lists every field in declaration order by plain concatenation, so unset strings appear as
     * null.
     */
    @Override
    public String toString() {
        return "PostAlipayPay{" +
                "itemId=" + itemId +
                "accountId=" + accountId +
                ", bdDid='" + bdDid + '\'' +
                ", oaid='" + oaid + '\'' +
                ", imei='" + imei + '\'' +
                ", androidId='" + androidId + '\'' +
                ", appPackage='" + appPackage + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", osName='" + osName + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", deviceBrand='" + deviceBrand + '\'' +
                ", clientIp='" + clientIp + '\'' +
                ", region='" + region + '\'' +
                ", language='" + language + '\'' +
                ", appRegion='" + appRegion + '\'' +
                ", appLanguage='" + appLanguage + '\'' +
                ", timezone='" + timezone + '\'' +
                '}';
    }

    /**
     * Reachable only through Builder.build. Each assignment is independent, so their order does
     * not matter. Strings are copied by reference at build time, so later Builder calls leave this
     * object unchanged.
     */
    private DpPostAlipayPay(Builder builder){
         itemId = Builder.getItemId(builder);
         bdDid = Builder.getBdDid(builder);
         oaid = Builder.getOaid(builder);
         imei = Builder.getImei(builder);
         androidId = Builder.getAndroidId(builder);
         appPackage = Builder.getAppPackage(builder);
         appVersion = Builder.getAppVersion(builder);
         osName = Builder.getOsName(builder);
         deviceModel = Builder.getDeviceModel(builder);
         deviceBrand = Builder.getDeviceBrand(builder);
         clientIp = Builder.getClientIp(builder);
         region = Builder.getRegion(builder);
         language = Builder.getLanguage(builder);
         appRegion = Builder.getAppRegion(builder);
         appLanguage = Builder.getAppLanguage(builder);
         timezone = Builder.getTimezone(builder);
         accountId = Builder.getAccountId(builder);
    }

    /**
     * Mutable collector for request values; it can build several objects, each taking the values
     * held at that moment.
     */
    public static class Builder{
        private int itemId;
        private String accountId;

        /**
         * The snake_case names here mirror the DeviceUtil accessor names; the outer constructor
         * places the values it copies into matching camelCase fields.
         */
        private String bd_did;
        private String tk;
        private String idfa;
        private String idfv;
        private String oaid;
        private String imei;
        private String android_id;
        private String app_package;
        private String app_version;
        private String os_name;
        private String device_model;
        private String device_brand;
        private String client_ip;
        private String region;
        private String language;
        private String app_region;
        private String app_language;
        private String timezone;


        /**
         * Each setter below stores its argument and returns this, so calls chain in any order;
         * calling one twice keeps the last value.
         */
        public Builder tk(String tk){
            this.tk = tk;
            return this;
        }
        public Builder idfa(String idfa){
            this.idfa = idfa;
            return this;
        }
        public Builder idfv(String idfv){
            this.idfv = idfv;
            return this;
        }
        public Builder bd_did(String bd_did){
            this.bd_did = bd_did;
            return this;
        }
        /**
         * itemId is a primitive int, so a Builder that never gets this call yields 0.
         */
        public Builder itemId(int itemId){
            this.itemId = itemId;
            return this;
        }
        public Builder oaid(String oaid){
            this.oaid = oaid;
            return this;
        }
        public Builder imei(String imei){
            this.imei = imei;
            return this;
        }
        public Builder android_id(String android_id){
            this.android_id = android_id;
            return this;
        }
        public Builder app_package(String app_package){
            this.app_package = app_package;
            return this;
        }
        public Builder app_version(String app_version){
            this.app_version = app_version;
            return this;
        }
        public Builder os_name(String os_name){
            this.os_name = os_name;
            return this;
        }
        public Builder device_model(String device_model){
            this.device_model = device_model;
            return this;
        }
        public Builder device_brand(String device_brand){
            this.device_brand = device_brand;
            return this;
        }
        public Builder client_ip(String client_ip){
            this.client_ip = client_ip;
            return this;
        }
        public Builder region(String region){
            this.region = region;
            return this;
        }
        public Builder language(String language){
            this.language = language;
            return this;
        }
        public Builder app_region(String app_region){
            this.app_region = app_region;
            return this;
        }
        public Builder app_language(String app_language){
            this.app_language = app_language;
            return this;
        }
        public Builder timezone(String timezone){
            this.timezone = timezone;
            return this;
        }

        public Builder accountId(String accountId){
            this.accountId = accountId;
            return this;
        }

        /**
         * Each call creates a new request and does not reset the Builder, so it can be reused.
         */
        public DpPostAlipayPay build(){
            return new DpPostAlipayPay(this);
        }

        /**
         * These static getters take the Builder as an argument and expose its private fields to
         * the outer constructor, one per copied field.
         */
        public static int getItemId(Builder builder) {
            return builder.itemId;
        }

        public static String getBdDid(Builder builder) {
            return builder.bd_did;
        }

        public static String getOaid(Builder builder) {
            return builder.oaid;
        }

        public static String getImei(Builder builder) {
            return builder.imei;
        }

        public static String getAndroidId(Builder builder) {
            return builder.android_id;
        }

        public static String getAppPackage(Builder builder) {
            return builder.app_package;
        }

        public static String getAppVersion(Builder builder) {
            return builder.app_version;
        }

        public static String getOsName(Builder builder) {
            return builder.os_name;
        }

        public static String getDeviceModel(Builder builder) {
            return builder.device_model;
        }

        public static String getDeviceBrand(Builder builder) {
            return builder.device_brand;
        }

        public static String getClientIp(Builder builder) {
            return builder.client_ip;
        }

        public static String getRegion(Builder builder) {
            return builder.region;
        }

        public static String getLanguage(Builder builder) {
            return builder.language;
        }

        public static String getAppRegion(Builder builder) {
            return builder.app_region;
        }

        public static String getAppLanguage(Builder builder) {
            return builder.app_language;
        }

        public static String getTimezone(Builder builder) {
            return builder.timezone;
        }

        /**
         * Read last by the outer constructor, after timezone; its place in that sequence has no
         * effect on the result.
         */
        public static String getAccountId(Builder builder){
            return builder.accountId;
        }
    }
}
