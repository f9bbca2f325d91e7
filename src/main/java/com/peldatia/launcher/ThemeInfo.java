/*
 * Reads the theme's name and its preview drawable names from the xml resource named theme_info in
 * the context's own package.
 */
package com.peldatia.launcher;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.widget.Toast;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

public final class ThemeInfo {
	public String themeName;
	public List<String> previews = new ArrayList<String>();

	public ThemeInfo(Context context) {
		XmlResourceParser xmlParser = null;
		try {
			int xmlResId = context.getResources().getIdentifier(
					"theme_info", "xml",
					context.getPackageName());
			String tagName = "";
			xmlParser = context.getResources().getXml(
					xmlResId);

			// tagName holds the currently open element and is cleared on every end tag, so
			// whitespace after the themeName element cannot overwrite the name.
			for (int type = xmlParser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = xmlParser
					.next()) {
				if (type == XmlPullParser.START_TAG) {
					tagName = xmlParser.getName();
					if ("themePreview".equals(tagName)) {
						// Every attribute value is taken whatever its attribute name; for example,
						// a themePreview element with two attributes valued p1 and p2 adds p1 and
						// then p2.
						for (int i = 0; i < xmlParser.getAttributeCount(); i++) {
							previews.add(xmlParser.getAttributeValue(i));
						}
					}
				}
				if (type == XmlPullParser.TEXT) {
					if ("themeName".equals(tagName)) {
						themeName = xmlParser.getText().trim();
					}
				}
				if (type == XmlPullParser.END_TAG) {
					tagName = "";
				}
			}
		} catch (Exception e) {
			Toast.makeText(context, "테마 설정 정보를 읽을 수 없습니다.", Toast.LENGTH_LONG)
					.show();
			// On failure, previews already read are kept, theme_icon is appended so callers get at
			// least one drawable name, and themeName may stay null.
			previews.add("theme_icon");
		} finally {
			if (xmlParser != null) {
				xmlParser.close();
			}
		}
	}
}
