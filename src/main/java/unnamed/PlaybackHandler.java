/*
 * Applies playback events to FilePlayActivity on the Looper of the thread that created the
 * handler, choosing the action by Message.what, and ignores every message while the activity
 * reports it is stopped. Code 0 resets playback, 1 enables the transport controls and refreshes
 * progress and duration, 2 disables those controls, 3 plays currentPath again, 29 passes arg1 to
 * setSeekPosition, and 30 switches to the path in the message bundle. Codes other than these fall
 * through the switch with no effect.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.android.misoundrecorder.UtilsFun;

import dy.elise.voicerecorder.FilePlayActivity;
import dy.elise.voicerecorder.mediaplayer.ServiceMediaPlayer;

import java.io.File;

public final class PlaybackHandler
extends Handler {
    private FilePlayActivity activity;
    public PlaybackHandler(FilePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // A stopped activity ignores every code, including 30, so a path switch that arrives after
        // stop leaves currentPath unchanged.
        if (!FilePlayActivity.isStopped(activity)) {
            switch (msg.what) {
                case 0: {
                    FilePlayActivity.resetPlayback(activity);
                    break;
                }
                case 1: {
                    FilePlayActivity.getPlayButton(activity).setEnabled(true);
                    FilePlayActivity.getReplayButton(activity).setEnabled(true);
                    FilePlayActivity.getStopButton(activity).setEnabled(true);
                    FilePlayActivity.getRewindButton(activity).setEnabled(true);
                    FilePlayActivity.getForwardButton(activity).setEnabled(true);
                    // Progress and duration are refreshed before the REPORT_POSITION command is
                    // sent to the player service with a null second argument and -1.
                    FilePlayActivity.updateProgress(activity);
                    FilePlayActivity.updateDuration(activity);
                    ServiceMediaPlayer.sendCommand(FilePlayActivity.getContext(activity), null, ServiceMediaPlayer.REPORT_POSITION, -1);
                    FilePlayActivity.getPlayButton(activity).setImageResource(2130837613);
                    // In cut-file mode, playing state and selection are cleared. Previous/next are
                    // disabled and dimmed to half alpha, and repeat and auto-next are disabled and off.
                    if (UtilsFun.isCutFile) {
                        PlaybackFlags.setPlaying(false);
                        // Both this case and case 30 set RecordingList's current index to -1.
                        RecordingList.setCurrentIndex(-1);
                        FilePlayActivity.setPlayState(activity, 1);
                        FilePlayActivity.resetViewState(activity);
                        FilePlayActivity.getPrevButton(activity).setEnabled(false);
                        FilePlayActivity.getNextButton(activity).setEnabled(false);
                        FilePlayActivity.getPrevButton(activity).setAlpha(0.5f);
                        FilePlayActivity.getNextButton(activity).setAlpha(0.5f);
                        FilePlayActivity.getRepeatButton(activity).setEnabled(false);
                        FilePlayActivity.getAutoNextButton(activity).setEnabled(false);
                        FilePlayActivity.getRepeatButton(activity).setImageResource(2130837778);
                        FilePlayActivity.getAutoNextButton(activity).setImageResource(2130837700);
                    } else {
                        // Outside cut-file mode only the playing flag is set; previous, next,
                        // repeat and auto-next keep whatever state they already had.
                        PlaybackFlags.setPlaying(true);
                    }
                    break;
                }
                case 2: {
                    // The five buttons disabled here are the same five that case 1 enables, so
                    // codes 1 and 2 switch them on and off as a set.
                    FilePlayActivity.getPlayButton(activity).setEnabled(false);
                    FilePlayActivity.getReplayButton(activity).setEnabled(false);
                    FilePlayActivity.getStopButton(activity).setEnabled(false);
                    FilePlayActivity.getRewindButton(activity).setEnabled(false);
                    FilePlayActivity.getForwardButton(activity).setEnabled(false);
                    break;
                }
                case 3: {
                    // Code 3 plays currentPath again without touching the buttons or the list
                    // index.
                    activity.playFile(FilePlayActivity.currentPath);
                    break;
                }
                case 29: {
                    // The value travels in arg1, so this case reads no bundle.
                    FilePlayActivity.setSeekPosition(activity, msg.arg1);
                    break;
                }
                // Switches to another file. currentPath must be assigned first, because the title,
                // info refresh and playFile all read it.
                case 30: {
                    // The bundle must contain KEY_PATH_PLAY. A null path makes new File throw.
                    String path = msg.getData().getString(ServiceMediaPlayer.KEY_PATH_PLAY);
                    FilePlayActivity.currentPath = path;
                    FilePlayActivity.setFileName(activity, new File(FilePlayActivity.currentPath).getName());
                    // Play state 1 is the same value that case 1 sets in cut-file mode.
                    FilePlayActivity.setPlayState(activity, 1);
                    FilePlayActivity.refreshInfo(activity);
                    activity.playFile(FilePlayActivity.currentPath);
                    // The index is cleared after playFile, so during that call it still holds its
                    // earlier value.
                    RecordingList.setCurrentIndex(-1);
                    break;
                }
            }
        }
    }
}
