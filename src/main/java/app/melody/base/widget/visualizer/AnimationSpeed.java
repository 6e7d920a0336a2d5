package app.melody.base.widget.visualizer;

/** How fast a visualizer follows the audio. */
public enum AnimationSpeed {
    SLOW, MEDIUM, FAST
}
