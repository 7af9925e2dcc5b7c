// Stand-in for the channel SDK's sign-in result (the SDK is not part of this project).
package com.wf.sdk.model;

public class CnLoginResult {
    private final String uid;
    private final String token;
    private final int identityStatus;
    private final int age;
    private final boolean bindPhone;

    public CnLoginResult(String uid, String token, int identityStatus, int age, boolean bindPhone) {
        this.uid = uid;
        this.token = token;
        this.identityStatus = identityStatus;
        this.age = age;
        this.bindPhone = bindPhone;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public int getIdentityStatus() {
        return identityStatus;
    }

    public int getAge() {
        return age;
    }

    public boolean isBindPhone() {
        return bindPhone;
    }
}
