// Stand-in for the update-check service (com.update): the answer of a check.
package com.update;

public class UpdateInfo {
    private final String updateMsg;
    private final boolean forceUpdate;

    UpdateInfo(String updateMsg, boolean forceUpdate) {
        this.updateMsg = updateMsg;
        this.forceUpdate = forceUpdate;
    }

    public String getUpdateMsg() {
        return updateMsg;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
