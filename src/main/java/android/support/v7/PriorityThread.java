package android.support.v7;

import android.os.Process;

class PriorityThread extends Thread
{

    public PriorityThread(Runnable runnable)
    {
        super(runnable);
    }

    public void run()
    {
        // Priority 10 is Android's background level, set on the new thread itself before the task
        // runs.
        Process.setThreadPriority(10);
        super.run();
    }
}
