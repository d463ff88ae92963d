/*
 * Named media item holding its photos in a list; getPhotos returns that live list, so changes made
 * by callers show here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMediaItem
	implements PayParam
{
	String name;
	List<BaseItem> photos = new ArrayList<>();

	public String getName()
	{
		return this.name;
	}

	public List<BaseItem> getPhotos()
	{
		return this.photos;
	}

	public void setName(String newName)
	{
		this.name = newName;
	}
}
