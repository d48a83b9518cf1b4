// Stand-in for AndroidX's reflective TypefaceCompat base (TypefaceCompatApi26Impl, restricted library internal).
package app.typeface;

import android.graphics.Typeface;

import java.lang.reflect.Method;

public abstract class ReflectiveTypefaceBase {
    public Class fontFamilyClass;
    public Method createFromFamiliesMethod;

    public ReflectiveTypefaceBase() {
        try {
            fontFamilyClass = Class.forName("android.graphics.FontFamily");
            // AndroidX also looks up FontFamily's constructor and add methods; this stub doesn't.
            createFromFamiliesMethod = findCreateMethod(fontFamilyClass);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            fontFamilyClass = null;
            createFromFamiliesMethod = null;
        }
    }

    public abstract Typeface createTypeface(Object family);

    public abstract Method findCreateMethod(Class cls) throws NoSuchMethodException;
}
