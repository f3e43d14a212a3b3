package com.google.mlkit.vision.text;

/**
 * Stand-in for ML Kit's recognition result: the text read.
 */
public class Text {
    private final String text;

    public Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
