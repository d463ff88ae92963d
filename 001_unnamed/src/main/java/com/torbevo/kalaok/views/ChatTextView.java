/*
 * Shows chat text in which bracketed face codes are either rewritten to readable names or replaced
 * by images. Both setText overloads convert full-width characters to half-width, extract face
 * codes with KtvHelper.extractFaceCodes, and then branch on whether a resContent map was supplied.
 * Without one, each known code's "[code]" becomes "[name]" from FaceUtils.faceMap, and the flags
 * overload also uses the message's flags. With one, each code's drawable is looked up or loaded,
 * cached in resContent and set as an ImageSpan over every occurrence; flag-only faces not on disk
 * are fetched by FaceLoadTask while a shared placeholder is shown.
 */
package com.torbevo.kalaok.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.iflytek.xmmusic.activitys.R;
import com.torbevo.kalaok.entitys.ChatMessageFlag;
import com.torbevo.kalaok.entitys.FaceDetailInfo;
import com.torbevo.kalaok.utils.Const;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import unnamed.TaskRunner;
import unnamed.FaceCache;
import unnamed.FaceLoadTask;
import unnamed.FaceUtils;
import unnamed.DateUtils;
import unnamed.KtvHelper;

public class ChatTextView extends TextView {
	/**
	 * Shared by all instances and created once under the class lock from the rounded-rectangle
	 * resource; spanned in for faces whose image is still being loaded.
	 */
	private static Drawable placeholderDrawable;
	/**
	 * Face code to drawable cache, supplied by the caller and filled by the span methods; while
	 * null, setText takes the name-substitution path.
	 */
	private Map<String, Drawable> resContent;

	public ChatTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		synchronized (ChatTextView.class) {
			if (placeholderDrawable == null) {
				Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.roundrectbackground);
				placeholderDrawable = FaceUtils.createFaceDrawable(bitmap);
			}
		}
	}

	public void setText(String content) {
		// Below API level 9, the raw text is shown unchanged.
		if (!isSdkSupported()) {
			super.setText(content);
			return;
		}

		content = normalizeText(content);
		TreeSet<String> tags = KtvHelper.extractFaceCodes(content);
		// A null set means the text has no face codes, so the normalized text is shown as is.
		if (tags == null) {
			super.setText(content);
			return;
		}

		if (resContent == null) {
			Map<String, FaceDetailInfo> faceMap = FaceUtils.faceMap;
			for (String faceName : tags) {
				FaceDetailInfo record = faceMap.get(faceName);
				if (record != null) {
					String name = record.name;
					if (name != null) {
						// Codes missing from faceMap, or without a name, stay as written.
						content = content.replace("[" + faceName + "]", "[" + name + "]");
					}
				}
			}

			super.setText(content);
		} else {
			SpannableString spContent = new SpannableString(content);

			for (String faceName : tags) {
				insertResSpan(this.getContext(), spContent, faceName);
			}

			super.setText(spContent);
		}
	}

	private static boolean isSdkSupported() {
		return android.os.Build.VERSION.SDK_INT >= 9;
	}

	public void setText(String content, List<ChatMessageFlag> flags) {
		if (!isSdkSupported()) {
			super.setText(content);
			return;
		}

		content = normalizeText(content);
		TreeSet<String> tags = KtvHelper.extractFaceCodes(content);
		if (tags == null) {
			super.setText(content);
			return;
		}

		if (resContent == null) {
			Map<String, FaceDetailInfo> faceMap = FaceUtils.faceMap;
			for (String faceName : tags) {
				// 先查本地表情表
				FaceDetailInfo faceDetailInfo = faceMap.get(faceName);
				if (faceDetailInfo != null) {
					String name = faceDetailInfo.name;
					if (name != null) {
						content = content.replace("[" + faceName + "]", "[" + name + "]");
					}
					continue;
				}
				// 再查消息附带的表情标记
				ChatMessageFlag faceFlag = KtvHelper.findFlagByCode(flags, faceName);
				if (faceFlag != null) {
					String name = faceFlag.name;
					if (name != null) {
						content = content.replace("[" + faceName + "]", "[" + name + "]");
					}
				}
			}

			super.setText(content);
		} else {
			// This overload also stores the normalized text as the view's tag before building the
			// spans.
			super.setTag(content);
			SpannableString spContent = new SpannableString(content);

			for (String faceName : tags) {
				insertFaceSpan(this.getContext(), spContent, faceName, flags);
			}

			super.setText(spContent);
		}
	}

	public void setResContent(Map<String, Drawable> resContent) {
		this.resContent = resContent;
	}

	/**
	 * Maps full-width ASCII forms to half-width by subtracting 0xFEE0, e.g. U+FF21 becomes 'A',
	 * and ideographic space 12288 to an ordinary space. The range is exclusive at both ends, and
	 * half-width '[' and ']' are skipped, while full-width brackets fall inside the range and
	 * become '[' and ']', so they can form face codes. Input that isEmptyString treats as empty
	 * returns "".
	 */
	private static String normalizeText(String text) {
		if (KtvHelper.isEmptyString(text)) {
			return "";
		} else {
			char[] chars = text.toCharArray();

			for (int i = 0; i < chars.length; ++i) {
				if (chars[i] != '[' && chars[i] != ']') {
					if (chars[i] == 12288) {
						chars[i] = 32;
					} else if (chars[i] > '\uff00' && chars[i] < '\uff5f') {
						chars[i] -= '\ufee0';
					}
				}
			}

			return new String(chars);
		}
	}

	/**
	 * Looks up the face in three places: the resContent cache, then a local resource by name, then
	 * the message flag's faceUrl file under faceTempDir. It is synchronized because it reads and
	 * writes resContent, which is also handed to FaceLoadTask.
	 */
	private synchronized void insertFaceSpan(Context context, SpannableString content, String faceName,
											 List<ChatMessageFlag> flags) {
		Drawable drawable = resContent.get(faceName);
		if (drawable == null) {
			// 先按名称加载本地资源
			drawable = DateUtils.loadDrawableByName(context, faceName);
			if (drawable != null) {
				resContent.put(faceName, drawable);
			} else {
				// 本地没有则从消息标记中查找并下载
				ChatMessageFlag flag = KtvHelper.findFlagByCode(flags, faceName);
				if (flag != null) {
					if (FaceCache.instance == null) {
						FaceCache.instance = new FaceCache();
					}

					FaceCache faceCache = FaceCache.instance;
					Map<String, Drawable> resMap = this.resContent;
					// The temp file name is derived from the flag's face URL, so a face fetched
					// earlier is reused from disk.
					File faceTempFile = new File(Const.faceTempDir + DateUtils.fileNameOf(flag.faceUrl));
					if (faceTempFile.exists()) {
						drawable = FaceCache.loadBitmap(faceTempFile.getPath());
						if (drawable != null) {
							resMap.put(faceName, drawable);
						} else {
							// A cached file that fails to load is handed to FaceLoadTask, just as
							// a missing file is.
							FaceLoadTask task = new FaceLoadTask(faceCache, flag, faceTempFile, resMap, faceName,
									this, content);
							new TaskRunner<Integer>().execute(task);
							drawable = null;
						}
					} else {
						FaceLoadTask task = new FaceLoadTask(faceCache, flag, faceTempFile, resMap, faceName, this,
								content);
						new TaskRunner<Integer>().execute(task);
						drawable = null;
					}
					// The placeholder stands in until the task finishes. A code found neither
					// locally nor in the flags gets no span and stays as text.
					if (drawable == null) {
						drawable = placeholderDrawable;
					}
				}
			}
		}
		if (drawable != null) {
			applyImageSpan(content, content.toString(), "[" + faceName + "]", drawable);
		}
	}

	/**
	 * Same lookup as insertFaceSpan without the flag step: a code missing from both resContent and
	 * local resources stays as text.
	 */
	private synchronized void insertResSpan(Context context, SpannableString spContent, String faceName) {
		Drawable drawable = resContent.get(faceName);
		if (drawable == null) {
			drawable = DateUtils.loadDrawableByName(context, faceName);
			if (drawable != null) {
				resContent.put(faceName, drawable);
			}
		}
		if (drawable != null) {
			applyImageSpan(spContent, spContent.toString(), "[" + faceName + "]", drawable);
		}
	}

	private static void applyImageSpan(SpannableString content, String text, String faceKey, Drawable drawable) {
		// Spans every non-overlapping occurrence, resuming the search after each match. Example:
		// "[a]x[a]" gets spans over 0–3 and 4–7.
		for (int start = text.indexOf(faceKey), faceLen = faceKey.length(); start != -1; start = text.indexOf(faceKey,
				start + faceLen)) {
			// Alignment 1 is ImageSpan.ALIGN_BASELINE, and flag 17 is
			// Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
			ImageSpan span = new ImageSpan(drawable, 1);
			content.setSpan(span, start, start + faceLen, 17);
		}
	}
}
