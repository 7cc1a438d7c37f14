/*
 * Carries one page of a list result: the page number and size asked for, the item count over all
 * pages, and the items of this page.
 */
package cn.pc.live.model;

import java.util.List;

/**
 * One page of a list and the total count of items.
 */
public class Page<T> {

    private int pageNo;
    private int pageSize;
    /**
     * Counts every matching item, not only those in list.
     */
    private long total;
    private List<T> list;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

}
