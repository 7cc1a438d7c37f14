/*
 * Describes one entry of the forbidden-stream list: which app and stream are blocked, why, when
 * the ban was made and when it ends.
 */
package cn.pc.live.model.stream;

import java.util.Date;

/**
 * A forbidden stream; expireTime is when it may push again, null when never.
 */
public class ForbidStream {

    private String appName;
    private String streamName;
    private String reason;
    /**
     * The tests expect this to be within five seconds of the forbid request.
     */
    private Date createTime;
    /**
     * The tests compare it with the requested resume time only to whole seconds. A ban whose time
     * has already passed is left out of the list, while a null one stays listed.
     */
    private Date expireTime;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getStreamName() {
        return streamName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Date expireTime) {
        this.expireTime = expireTime;
    }

}
