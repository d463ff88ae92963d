package unnamed;

import android.content.Context;
import android.text.method.SingleLineTransformationMethod;
import android.view.View;

import java.util.Locale;

/**
 * Shows the text on one line in capitals, in the context's locale (pager title strips).
 */
final class CustomTransformation extends SingleLineTransformationMethod {
    private Locale locale;

    CustomTransformation(Context context) {
        locale = context.getResources().getConfiguration().locale;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        CharSequence result = super.getTransformation(source, view);
        return result != null ? result.toString().toUpperCase(locale) : null;
    }
}
