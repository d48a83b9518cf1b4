// Stand-in for AndroidX's InputContentInfoCompat as the app's copy holds it: a kind and the wrapped impl.
package holder;

public final class TaggedValue {
    public final int kind;
    public final Object value;

    public TaggedValue(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
