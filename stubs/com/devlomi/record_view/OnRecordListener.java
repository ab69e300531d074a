/*
 * Stand-in for devlomi record-view (com.devlomi.record_view.OnRecordListener), which no Maven
 * registry serves. Told when a recording gesture starts, is cancelled by sliding away, ends
 * normally, or ends within its first second. The methods are the ones the callers implement.
 */
package com.devlomi.record_view;

public interface OnRecordListener {

    void onStart();

    void onCancel();

    void onFinish();

    void onLessThanSecond();
}
