package com.zenbevio.secure.util;

/** What the input widgets report to their screen. */
public class InputEvent {

    public static class TextEvent {
        public final String text;

        public TextEvent(String text) {
            this.text = text;
        }
    }
}
