package com.teldevia.renrendaipai.utils;

/**
 * Turns a list of months such as "2024-01,2024-02" into HTML for Html.fromHtml, each month
 * coloured as a tag.
 */
public class ColorTagFormatter {
    private static final String TAG_COLOR = "#FF6A00";

    public static String formatTags(String tags) {
        StringBuilder html = new StringBuilder();
        for (String tag : tags.split("[,，]")) {
            if (tag.trim().isEmpty()) {
                continue;
            }
            if (html.length() > 0) {
                html.append("&nbsp;&nbsp;");
            }
            html.append("<font color='").append(TAG_COLOR).append("'>").append(tag.trim()).append("</font>");
        }
        return html.toString();
    }
}
