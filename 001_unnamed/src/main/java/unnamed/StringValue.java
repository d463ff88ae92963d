/*
 * Mutable holder for one public String, empty or set by constructor.
 */
package unnamed;

public final class StringValue
{
    public String value;

    public StringValue()
    {
    }

    public StringValue(String value)
    {
        this.value = value;
    }
}
