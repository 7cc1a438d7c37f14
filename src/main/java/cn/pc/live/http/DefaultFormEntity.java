/*
 * Key-value request body labelled as UTF-8 URL-encoded form data.
 */
package cn.pc.live.http;

public class DefaultFormEntity extends DefaultKvParam implements FormEntity {
    @Override
    public String contentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

}
