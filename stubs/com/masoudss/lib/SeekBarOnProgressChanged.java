/*
 * Stand-in for masoudss WaveformSeekBar (com.masoudss.lib.SeekBarOnProgressChanged), which no
 * Maven registry serves. Told each time the progress of a WaveformSeekBar changes.
 */
package com.masoudss.lib;

public interface SeekBarOnProgressChanged {

    void onProgressChanged(WaveformSeekBar waveformSeekBar, float progress, boolean fromUser);
}
