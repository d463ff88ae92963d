/*
 * One shared helper keeps the latest context passed to getInstance. authorize launches the Weibo
 * client's authorisation screen from that context and holds the listener in a static field until
 * the host activity forwards its result to onAuthorizeResult. loadUserInfo reads the saved token,
 * fetches the profile on a background thread and reports either the text or a WeiboException on
 * the main thread.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Weibo sign-in for the login screen: authorisation through the Weibo client, the signed-in
 * user's profile and logout.
 */
public final class WeiboHelper {
	/** Request code of the Weibo client's authorisation screen. */
	private static final int REQUEST_CODE_SSO_AUTH = 32973;

	private static final String USER_INFO_URL = "https://api.weibo.com/2/users/show.json";

	private static WeiboHelper instance;

	/**
	 * The listener is static so onAuthorizeResult can reach it without an instance. Only one
	 * authorisation is pending at a time, and a new authorize call replaces the old listener.
	 */
	private static WeiboAuthListener authListener;

	private Context context;

	/**
	 * The answer of a Weibo open API call: the response text, or the failure.
	 */
	public interface RequestListener {
		void onComplete(String response);

		void onWeiboException(WeiboException e);
	}

	private WeiboHelper(Context context) {
		this.context = context;
	}

	public static synchronized WeiboHelper getInstance(Context context) {
		if (instance == null) {
			instance = new WeiboHelper(context);
		}
		// The context is replaced on every call, so authorize uses whichever caller asked last.
		instance.context = context;
		return instance;
	}

	/**
	 * Opens the Weibo client's authorisation screen from the activity last given to getInstance;
	 * its answer comes back through onAuthorizeResult.
	 */
	public final void authorize(WeiboAuthListener listener) {
		// A context that is not an activity cannot start an activity for result, so the listener
		// fails at once.
		if (!(context instanceof Activity)) {
			listener.onWeiboException(new WeiboException("Weibo authorisation needs an activity"));
			return;
		}
		authListener = listener;
		Intent intent = new Intent();
		intent.setClassName("com.sina.weibo", "com.sina.weibo.SSOActivity");
		intent.putExtra("appKey", ShareConfig.SINA_APP_KEY);
		intent.putExtra("redirectUri", ShareConfig.SINA_REDIRECT_URL);
		intent.putExtra("scope", ShareConfig.SINA_SCOPE);
		try {
			((Activity) context).startActivityForResult(intent, REQUEST_CODE_SSO_AUTH);
		} catch (ActivityNotFoundException e) {
			// Cleared so that a later onAuthorizeResult does not reach a listener already told of
			// the failure.
			authListener = null;
			listener.onWeiboException(new WeiboException("Weibo client not installed"));
		}
	}

	/**
	 * Hands the authorisation screen's result to the listener given to authorize.
	 */
	public static void onAuthorizeResult(int requestCode, int resultCode, Intent data) {
		WeiboAuthListener listener = authListener;
		// Results with another request code, or with no pending listener, are left alone.
		if (requestCode != REQUEST_CODE_SSO_AUTH || listener == null) {
			return;
		}
		// Cleared before calling out, so each listener receives at most one result.
		authListener = null;
		if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
			Bundle values = data.getExtras();
			// Either key marks a failure. The exception carries the error text, which may be null
			// when only error_code is set.
			if (values.getString("error") != null || values.getString("error_code") != null) {
				listener.onWeiboException(new WeiboException(values.getString("error")));
			} else {
				listener.onComplete(values);
			}
		} else {
			// A result that is not RESULT_OK, or one without extras, counts as a cancel.
			listener.onCancel();
		}
	}

	/**
	 * Loads the signed-in user's profile with the saved token, off the main thread.
	 */
	public static void loadUserInfo(final RequestListener listener) {
		// getInstance must have been called first, since the token is read through the stored
		// context.
		final Oauth2AccessToken token = KtvHelper.loadWeiboToken(instance.context);
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected Object doInBackground(Void... params) {
				HttpURLConnection connection = null;
				try {
					// A missing token fails here, inside the try, and reaches the listener as a
					// WeiboException.
					String url = USER_INFO_URL + "?access_token=" + URLEncoder.encode(token.getToken(), "UTF-8")
							+ "&uid=" + URLEncoder.encode(token.getUid(), "UTF-8");
					connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setConnectTimeout(15000);
					connection.setReadTimeout(15000);
					// On a non-200 status the error stream is read instead, and its body becomes
					// the exception message below.
					InputStream in = connection.getResponseCode() == HttpURLConnection.HTTP_OK
							? connection.getInputStream() : connection.getErrorStream();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buffer = new byte[1024];
					int len;
					while (in != null && (len = in.read(buffer)) != -1) {
						out.write(buffer, 0, len);
					}
					if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
						return new WeiboException(out.toString("UTF-8"));
					}
					return out.toString("UTF-8");
				} catch (Exception e) {
					return new WeiboException(e.getMessage());
				} finally {
					if (connection != null) {
						connection.disconnect();
					}
				}
			}

			@Override
			protected void onPostExecute(Object result) {
				// doInBackground returns only a String or a WeiboException, so this cast always
				// matches.
				if (result instanceof String) {
					listener.onComplete((String) result);
				} else {
					listener.onWeiboException((WeiboException) result);
				}
			}
		}.execute();
	}

	/**
	 * Drops the saved Weibo token.
	 */
	public final void logout(RequestListener listener) {
		KtvHelper.clearWeiboPrefs(context);
		// Reports completion at once with an empty response; no network call is made.
		listener.onComplete("");
	}
}
