/*
 * Abstract base for list entries carrying a title, subtitle, description, selection flag and level
 * through plain accessors. Subclasses supply getKind and whatever PayParam requires.
 */
package unnamed;

public abstract class BaseItem implements PayParam
{
    String title;
    String subtitle;
    String description;
    boolean selected;
    /**
     * Starts at 0, as selected starts false, until a setter runs.
     */
    int level;

    public int getLevel()
    {
        return this.level;
    }

    public void setLevel(int level)
    {
        this.level = level;
    }

    public String getTitle()
    {
        return this.title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getSubtitle()
    {
        return this.subtitle;
    }

    public void setSubtitle(String subtitle)
    {
        this.subtitle = subtitle;
    }

    public String getDescription()
    {
        return this.description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public boolean isSelected()
    {
        return this.selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public abstract String getKind();
}
