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
        // Set on the new thread itself before the task runs.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        super.run();
    }
}
