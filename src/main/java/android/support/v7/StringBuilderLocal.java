/*
 * Per-thread StringBuilder holder: each thread's first get creates a new empty builder, and later
 * gets on that thread return the same one.
 */
package android.support.v7;

final class StringBuilderLocal extends ThreadLocal
{

    protected Object initialValue()
    {
        return createStringBuilder();
    }

    protected StringBuilder createStringBuilder()
    {
        return new StringBuilder();
    }

    StringBuilderLocal()
    {
    }
}
