package unnamed;

/**
 * Whether a recording of the list is playing in the player.
 */
public final class PlaybackFlags {
    public static boolean playing;

    public static void setPlaying(boolean value) {
        playing = value;
    }
}
