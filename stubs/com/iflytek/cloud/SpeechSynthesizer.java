// Stand-in for iFlytek speech SDK (not served): text-to-speech with no speaker: speaking ends at once, so it is never busy; what it was asked to speak is kept.
package com.iflytek.cloud;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SpeechSynthesizer {
    /** The texts asked to be spoken so far. */
    public static final List<String> spoken = new CopyOnWriteArrayList<>();

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return new SpeechSynthesizer();
    }

    public void startSpeaking(String text, SynthesizerListener listener) {
        spoken.add(text);
    }

    public void stopSpeaking() {}

    public boolean isSpeaking() {
        return false;
    }
}
