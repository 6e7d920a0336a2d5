package app.melody.base.widget.visualizer;

/** Whether a visualizer strokes its shape or fills it. */
public enum PaintStyle {
    OUTLINE, FILL
}
