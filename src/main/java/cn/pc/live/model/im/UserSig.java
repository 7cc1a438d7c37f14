/*
 * Mutable holder pairing a user signature string with a long expiry value. Until the setters run,
 * they keep their defaults of null and zero.
 */
package cn.pc.live.model.im;

public class UserSig {

    private String userSig;
    private long expireTime;

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

}
