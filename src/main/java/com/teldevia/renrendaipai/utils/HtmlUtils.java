package com.teldevia.renrendaipai.utils;

/**
 * Wraps an HTML fragment from the backend into a page that fits the phone's width.
 */
public class HtmlUtils {

    public static String formatHtml(String body) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;}body{margin:0;word-wrap:break-word;}</style></head><body>"
                + (body == null ? "" : body) + "</body></html>";
    }
}
