/*
 * Stand-in for devlomi record-view (com.devlomi.record_view.RecordButton), which no Maven registry
 * serves. A microphone button: pressing starts a recording gesture in its RecordView, sliding the
 * finger to the left cancels it, lifting the finger ends it.
 */
package com.devlomi.record_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class RecordButton extends ImageView {

    private RecordView recordView;

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getDrawable() == null) {
            setImageResource(android.R.drawable.ic_btn_speak_now);
        }
    }

    public void setRecordView(RecordView recordView) {
        this.recordView = recordView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recordView == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                setPressed(true);
                recordView.onActionDown(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                recordView.onActionMove(event);
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                recordView.onActionUp();
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                recordView.cancel();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
