package com.google.devtools.build.android.desugar.runtime;

/** The desugar runtime's printStackTrace, as the code calls it. */
public final class ThrowableExtension {
    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
