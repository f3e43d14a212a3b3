package com.google.mlkit.vision.text.latin;

/**
 * Stand-in for ML Kit's options of the Latin-script recognizer.
 */
public class TextRecognizerOptions {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    private TextRecognizerOptions() {
    }
}
