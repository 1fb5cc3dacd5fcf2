// Stand-in for the desugar runtime that Android's build tools add to an app: only the member the
// app calls; it prints the stack trace as Throwable does.
package com.google.devtools.build.android.desugar.runtime;

/** The desugar runtime's printStackTrace, as the code calls it. */
public final class ThrowableExtension {
    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
