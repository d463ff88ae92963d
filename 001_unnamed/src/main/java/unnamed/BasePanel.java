/*
 * Base for panels that build their own view tree; subclasses inflate through the inflater prepared
 * here from the activity.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

public abstract class BasePanel {

  protected Activity activity;
  protected LayoutInflater inflater;

  public BasePanel(Activity activity) {
    this.activity = activity;
    inflater = LayoutInflater.from(activity);
  }

  public abstract View createView();
}
