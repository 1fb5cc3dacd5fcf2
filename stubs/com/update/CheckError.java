// Stand-in for the update-check service (com.update): a failed check.
package com.update;

public class CheckError {
    private final String errorMsg;

    CheckError(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
