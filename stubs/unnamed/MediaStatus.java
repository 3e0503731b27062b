// Stand-in replacement for the Amazon Fling SDK's media player status (the SDK is not served by any registry).
package unnamed;

/** What a Fire TV media player is doing. */
public class MediaStatus {
    public enum State {
        NoSource, PreparingMedia, ReadyToPlay, Playing, Paused, Finished, Error
    }

    public final State state;

    public MediaStatus(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }
}
