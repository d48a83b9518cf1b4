package app.core;

/**
 * The detail pager's shared speech manager; PagerSelectListener creates its one instance.
 */
public final class SpeechManager {
    /**
     * Null until the first instance is assigned; the pager's users share that one object.
     */
    public static SpeechManager instance;
}
