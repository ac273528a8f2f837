// Stand-in for Media3's DecoderReuseEvaluation (androidx.media3:media3-exoplayer, not served by Maven Central).
package player;

/** Whether the decoder could be kept for a new input format, and why not. */
public final class OutputEvaluation {
    public final boolean reused;
    public final int discardReasons;

    public OutputEvaluation(boolean reused, int discardReasons) {
        this.reused = reused;
        this.discardReasons = discardReasons;
    }
}
