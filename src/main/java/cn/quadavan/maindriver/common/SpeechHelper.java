package cn.quadavan.maindriver.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.cloud.SpeechSynthesizer;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 语音播报（讯飞语音合成）；speechMsg 的消息排队依次播报
 */
public class SpeechHelper {

    private static final SpeechHelper instance = new SpeechHelper();

    private final Queue<String> msgQueue = new ConcurrentLinkedQueue<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SpeechSynthesizer synthesizer;

    private SpeechHelper() {
    }

    public static SpeechHelper getInstance() {
        return instance;
    }

    public void init(Context context) {
        if (synthesizer == null) {
            synthesizer = SpeechSynthesizer.createSynthesizer(context.getApplicationContext(), null);
        }
    }

    /**
     * 立即播报（打断正在播报的内容）
     */
    public void start(String msg) {
        if (synthesizer != null) {
            synthesizer.startSpeaking(msg, null);
        }
    }

    public void stop() {
        if (synthesizer != null) {
            synthesizer.stopSpeaking();
        }
    }

    /**
     * 加入播报队列，前一条播完后再播
     */
    public static void speechMsg(String msg) {
        instance.msgQueue.offer(msg);
        instance.handler.removeCallbacks(instance.playNext);
        instance.handler.post(instance.playNext);
    }

    private final Runnable playNext = new Runnable() {
        @Override
        public void run() {
            if (synthesizer == null || msgQueue.isEmpty()) {
                return;
            }
            if (!synthesizer.isSpeaking()) {
                start(msgQueue.poll());
            }
            if (!msgQueue.isEmpty()) {
                handler.postDelayed(this, 500);
            }
        }
    };
}
