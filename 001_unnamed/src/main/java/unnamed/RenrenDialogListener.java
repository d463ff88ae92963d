/*
 * Lets RenrenAuthDialog report load errors and classify redirect URLs; by default a URL containing
 * display maps to 2, and every other URL maps to 0.
 */
package unnamed;

public abstract class RenrenDialogListener {
	RenrenDialogListener() {
	}

	public abstract void onError(int errorCode, String description,
			String failingUrl);

	public int getUrlAction(String url) {
		int r = 0;
		if (url.contains("display"))
			r = 2;
		return r;
	}
}
