/*
 * Holds one shared public static InstanceHolder reference, null until assigned.
 */
package unnamed;

public final class InstanceHolder
{
    public static InstanceHolder instance;
}
