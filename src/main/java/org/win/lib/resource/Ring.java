package org.win.lib.resource;

/**
 * Bounds the default methods that hand a call on to another name of the same thing: when no
 * implementation overrides any of the names, the call ends after one round instead of looping.
 */
public final class Ring {
    private static final int MAX_HOPS = 64;
    private static final ThreadLocal<int[]> DEPTH = new ThreadLocal<int[]>() {
        @Override
        protected int[] initialValue() {
            return new int[1];
        }
    };

    private Ring() {
    }

    public static boolean enter() {
        int[] depth = DEPTH.get();
        if (depth[0] >= MAX_HOPS) {
            return false;
        }
        depth[0]++;
        return true;
    }

    public static void leave() {
        DEPTH.get()[0]--;
    }
}
