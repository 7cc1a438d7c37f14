/*
 * Mutable holder for a list of account identifiers; the getter hands back the stored list itself,
 * and the field stays null until set.
 */
package cn.pc.live.model.im;

import java.util.List;

public class ForbidAccount {

    private List<String> forbidIds;

    public List<String> getForbidIds() {
        return forbidIds;
    }

    public void setForbidIds(List<String> forbidIds) {
        this.forbidIds = forbidIds;
    }

}
