/*
 * Starts an SMS compose intent through the stored activity, and joins strings with semicolons.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

public final class SmsSender {
    public Activity activity;
    public String smsBody;

    public SmsSender(Activity activity) {
        this.activity = activity;
    }

    public void sendSms(String smsBody) {
        // No number follows smsto:, so no recipient is set; the text goes in the sms_body extra.
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        smsIntent.putExtra("sms_body", smsBody);
        activity.startActivity(smsIntent);
        return;
    }

    public static String join(List<String> list) { 
        StringBuffer buf = new StringBuffer(); 
        for (String string : list) { 
            buf.append(string + ";"); 
        } 
        String result = buf.toString(); 
        // For example, [a, b] gives a;b, and an empty list gives an empty string.
        return result.isEmpty() ? result : result.substring(0, result.length() - 1); 
    } 
}
