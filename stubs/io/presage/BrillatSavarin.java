// Stand-in for the Presage (Ogury) SDK class of this name: only the members the app calls.
package io.presage;

import java.io.Serializable;

public class BrillatSavarin implements Serializable {
    private String e;

    public String e() {
        return e;
    }
}
