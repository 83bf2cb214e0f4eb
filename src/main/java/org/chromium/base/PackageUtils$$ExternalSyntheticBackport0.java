/*
 * Closes resources of several kinds: close dispatches on the runtime type and rethrows any failure
 * unwrapped. shutdownAndAwaitTermination blocks until an executor finishes, and setOf builds a
 * one-element immutable set.
 */
package org.chromium.base;

import android.content.res.TypedArray;

import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class PackageUtils$$ExternalSyntheticBackport0 {
    public static void throwUnsupported(Object obj) {
        throw new IllegalArgumentException();
    }

    public static Set setOf(Object obj) {
        return Set.of(obj);
    }

    public static void shutdownAndAwaitTermination(ExecutorService executorService) {
        // The common pool ignores shutdown, so it is left alone, and an already terminated
        // executor needs no wait.
        if (executorService == ForkJoinPool.commonPool() || executorService.isTerminated()) {
            return;
        }
        executorService.shutdown();
        boolean terminated = false;
        boolean interrupted = false;
        while (!terminated) {
            try {
                // A false result after a one-day wait just repeats the loop.
                terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                // Force shutdown on the first interrupt, keep waiting and restore the flag afterwards.
                if (!interrupted) {
                    executorService.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            // Restores the interrupt status that the catch swallowed.
            Thread.currentThread().interrupt();
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable ex) throws T {
        // The cast is erased, so the throwable escapes unchanged; the return type only lets
        // callers write throw.
        throw (T) ex;
    }

    public static void close(Object obj) {
        try {
            if (obj instanceof AutoCloseable) {
                ((AutoCloseable) obj).close();
            } else if (obj instanceof ExecutorService) {
                shutdownAndAwaitTermination((ExecutorService) obj);
            } else if (obj instanceof TypedArray) {
                ((TypedArray) obj).recycle();
            } else {
                // Any other type, null included, ends in IllegalArgumentException.
                throwUnsupported(obj);
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }
}
