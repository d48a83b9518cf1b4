package com.norrivio.alasmaulhusna;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrivio.alasmaulhusna.activities.MainActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command (mvn -B test -Dtest=StartApp): starts the launcher as the app starts,
 * follows the splash to the main screen, prints what it shows and saves target/main-screen.png.
 * Its name keeps it out of the plain test run.
 */
@RunWith(StartApp.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {
    /**
     * Robolectric's runner, except that while it sets up (and loads the native runtime) the resource
     * "fonts/" is taken from a jar: the app's own package fonts (target/classes/fonts) comes first on
     * the classpath, and the native runtime would take it for its font directory and find no fonts.xml.
     */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            // The wrapping loader is in place only while the runner sets up, and answers only
            // "fonts/" differently.
            Thread.currentThread().setContextClassLoader(new ClassLoader(loader) {
                @Override
                public URL getResource(String name) {
                    if (name.equals("fonts/")) {
                        try {
                            // Takes the first jar entry for "fonts/"; when there is none, falls
                            // through to the parent's usual answer.
                            for (URL url : Collections.list(getParent().getResources(name))) {
                                if (url.getProtocol().equals("jar")) {
                                    return url;
                                }
                            }
                        } catch (IOException e) {
                            // Unchecked, since getResource cannot throw IOException.
                            throw new UncheckedIOException(e);
                        }
                    }
                    return super.getResource(name);
                }
            });
            try {
                super.beforeTest(sandbox, method, bootstrappedMethod);
            } finally {
                // Restored even when setup throws, so the test and later tests see the usual
                // loader.
                Thread.currentThread().setContextClassLoader(loader);
            }
        }
    }

    @Test
    public void start() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Runs the splash's delayed start; one second covers the delay.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash opened: " + next.getComponent().getClassName());
        // Starts the main screen with the splash's own intent, as the real launch would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Lets posted work such as the list layout finish before the views are read.
        ShadowLooper.idleMainLooper();
        System.out.println("Title: " + main.getSupportActionBar().getTitle());
        RecyclerView list = main.findViewById(R.id.rvMainNames);
        System.out.println("Names listed: " + list.getAdapter().getItemCount());
        // Prints only the rows laid out on screen, not all 99 names.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView number = list.getChildAt(i).findViewById(R.id.tvNumber);
            TextView name = list.getChildAt(i).findViewById(R.id.tvTransliteration);
            System.out.println("  " + number.getText() + ". " + name.getText());
        }
        View root = main.getWindow().getDecorView();
        // Needs the decor view laid out at the configured w411dp-h891dp size; a width or height of
        // 0 would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, written under the working directory, which Maven sets to the project
        // root.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless and ignores the quality value.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png");
    }
}
