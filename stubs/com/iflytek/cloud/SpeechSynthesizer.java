// Stand-in for iFlytek speech SDK (not served): text-to-speech with no speaker: speaking ends at once, so it is never busy.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechSynthesizer {
    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return new SpeechSynthesizer();
    }

    public void startSpeaking(String text, SynthesizerListener listener) {}

    public void stopSpeaking() {}

    public boolean isSpeaking() {
        return false;
    }
}
