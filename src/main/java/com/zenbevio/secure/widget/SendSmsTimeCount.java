package com.zenbevio.secure.widget;

import android.os.CountDownTimer;

import java.util.HashMap;
import java.util.Map;

/** The countdown before another SMS code may be asked for; one is shared per kind. */
public class SendSmsTimeCount {
    private static final Map<Integer, SendSmsTimeCount> COUNTS = new HashMap<Integer, SendSmsTimeCount>();
    private static final long SECONDS = 60;

    public interface OnTimeTick {
        void onTick(long secondsLeft);

        void onFinish();
    }

    private OnTimeTick listener;
    private CountDownTimer timer;
    private boolean finished = true;

    public static synchronized SendSmsTimeCount getTimeCount(int kind) {
        SendSmsTimeCount count = COUNTS.get(kind);
        if (count == null) {
            count = new SendSmsTimeCount();
            COUNTS.put(kind, count);
        }
        return count;
    }

    public void setTimeTickListener(OnTimeTick listener) {
        this.listener = listener;
    }

    public void start() {
        if (timer != null) {
            timer.cancel();
        }
        finished = false;
        timer = new CountDownTimer(SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    listener.onTick(millisUntilFinished / 1000);
                }
            }

            @Override
            public void onFinish() {
                finish();
            }
        };
        timer.start();
    }

    /** Ends the countdown at once. */
    public void finish() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        finished = true;
        if (listener != null) {
            listener.onFinish();
        }
    }

    public boolean isFinish() {
        return finished;
    }
}
