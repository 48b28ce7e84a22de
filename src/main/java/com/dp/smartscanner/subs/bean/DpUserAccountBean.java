package com.dp.smartscanner.subs.bean;

/**
 * The account in login and account-info replies. id is what the app stores as login_account_id.
 */
public class DpUserAccountBean {
    private String id;
    private String name;
    private String avatar;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** URL of the head image; may be null. */
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
