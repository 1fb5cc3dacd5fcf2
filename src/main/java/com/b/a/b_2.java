package com.b.a;

/** Listener of an a_2: a(..) when it starts, b(..) when it ends; both do nothing here. */
public class b_2 {
    public void a(a_2 animation) {
    }

    public void b(a_2 animation) {
    }
}
