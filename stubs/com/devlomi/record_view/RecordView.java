/*
 * Stand-in for devlomi record-view (com.devlomi.record_view.RecordView), which no Maven registry
 * serves. Shows the running time of a recording gesture made on its RecordButton and reports the
 * gesture to an OnRecordListener: onStart on press, onCancel when the finger slides a third of
 * this view's width (at least 100dp) to the left, then onLessThanSecond or onFinish on release.
 * After a cancel the OnBasketAnimationEnd listener is told. With sound enabled, start, finish and
 * cancel play the system click.
 */
package com.devlomi.record_view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.widget.Chronometer;
import android.widget.LinearLayout;

public class RecordView extends LinearLayout {

    private static final long MIN_DURATION_MS = 1000;

    private final Chronometer timer;
    private OnRecordListener onRecordListener;
    private OnBasketAnimationEnd onBasketAnimationEnd;
    private boolean soundEnabled = true;
    private boolean recording;
    private long startTime;
    private float startX;

    public RecordView(Context context) {
        this(context, null);
    }

    public RecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL);
        timer = new Chronometer(context);
        timer.setVisibility(GONE);
        addView(timer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRecordListener(OnRecordListener onRecordListener) {
        this.onRecordListener = onRecordListener;
    }

    public void setOnBasketAnimationEndListener(OnBasketAnimationEnd onBasketAnimationEnd) {
        this.onBasketAnimationEnd = onBasketAnimationEnd;
    }

    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }

    void onActionDown(MotionEvent event) {
        recording = true;
        startX = event.getRawX();
        startTime = SystemClock.elapsedRealtime();
        timer.setBase(startTime);
        timer.setVisibility(VISIBLE);
        timer.start();
        click();
        if (onRecordListener != null) {
            onRecordListener.onStart();
        }
    }

    void onActionMove(MotionEvent event) {
        float density = getResources().getDisplayMetrics().density;
        float cancelDistance = Math.max(100 * density, getWidth() / 3f);
        if (recording && startX - event.getRawX() > cancelDistance) {
            cancel();
        }
    }

    void onActionUp() {
        if (!recording) {
            return;
        }
        long duration = SystemClock.elapsedRealtime() - startTime;
        stopTimer();
        click();
        if (onRecordListener != null) {
            if (duration < MIN_DURATION_MS) {
                onRecordListener.onLessThanSecond();
            } else {
                onRecordListener.onFinish();
            }
        }
    }

    void cancel() {
        if (!recording) {
            return;
        }
        stopTimer();
        click();
        if (onRecordListener != null) {
            onRecordListener.onCancel();
        }
        if (onBasketAnimationEnd != null) {
            post(onBasketAnimationEnd::onAnimationEnd);
        }
    }

    private void stopTimer() {
        recording = false;
        timer.stop();
        timer.setVisibility(GONE);
    }

    private void click() {
        if (soundEnabled) {
            playSoundEffect(SoundEffectConstants.CLICK);
        }
    }
}
