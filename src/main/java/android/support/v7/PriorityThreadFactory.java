/*
 * ThreadFactory that wraps each task in a PriorityThread, which drops to background priority
 * before running it.
 */
package android.support.v7;

import java.util.concurrent.ThreadFactory;

class PriorityThreadFactory
    implements ThreadFactory
{

    PriorityThreadFactory()
    {
    }

    public Thread newThread(Runnable runnable)
    {
        return new PriorityThread(runnable);
    }
}
