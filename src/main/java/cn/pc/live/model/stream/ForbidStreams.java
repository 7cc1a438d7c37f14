package cn.pc.live.model.stream;

import java.util.List;

/**
 * One page of forbidden streams and the total count; read with upper camel case keys.
 */
public class ForbidStreams {

    private int totalCount;
    private List<ForbidStream> forbidStreamList;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<ForbidStream> getForbidStreamList() {
        return forbidStreamList;
    }

    public void setForbidStreamList(List<ForbidStream> forbidStreamList) {
        this.forbidStreamList = forbidStreamList;
    }

}
