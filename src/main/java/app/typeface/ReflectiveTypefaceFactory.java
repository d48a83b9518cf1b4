/*
 * Calls a hidden static Typeface factory through reflection to build a Typeface from one font
 * family object. findCreateMethod resolves the method for a given family class. createTypeface
 * then relies on the inherited createFromFamiliesMethod and fontFamilyClass fields.
 */
package app.typeface;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveTypefaceFactory extends ReflectiveTypefaceBase {
    @Override // ReflectiveTypefaceBase
    public final Typeface createTypeface(Object family) {
        try {
            Object families = Array.newInstance(this.fontFamilyClass, 1);
            Array.set(families, 0, family);
            return (Typeface) this.createFromFamiliesMethod.invoke(null, families, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    // Looks up the hidden Typeface.createFromFamiliesWithDefault(families[], fallbackName, weight, italic).
    @Override // ReflectiveTypefaceBase
    public final Method findCreateMethod(Class cls) throws NoSuchMethodException {
        // Creating a one-element array of cls is how the array class cls[] is obtained for the
        // parameter list.
        Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", Array.newInstance(cls, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE);
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }
}
