/*
 * Reports no interception: shouldIntercept returns false unless a subclass overrides it.
 */
package unnamed;

public class BackInterceptor
{

	public boolean shouldIntercept()
	{
		return false;
	}

}
