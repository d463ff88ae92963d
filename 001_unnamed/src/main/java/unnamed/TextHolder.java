/*
 * Mutable holder for one string, which stays null when the empty constructor is used.
 */
package unnamed;

public final class TextHolder
{
    public String text;
    
    public TextHolder() {
    }
    
    public TextHolder(final String text) {
        this.text = text;
    }
}
