/*
 * Before each test Robolectric opens MainActivity on a 360x800 dp xxhdpi screen and takes the
 * first child of the content frame as the MyNumberofeEng view. The view is checked by rendering it
 * into a bitmap and by dispatching touches to the activity. Each draw() also moves the view's
 * state forward, so the order of draws and touches in a test decides the values it expects.
 */
package jp.raltarex.wuena.mynumberofeeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowView;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyNumberofeEngTest {

    /**
     * eulerImage matches this ARGB value exactly, so any other pixel of this colour would widen
     * the bounds.
     */
    static final int EULER = 0xFFFFE8A0; // the placeholder's colour, 100x140 px at mdpi
    MainActivity activity;
    MyNumberofeEng view;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The cast fails unless the view is the content frame's first child.
        view = (MyNumberofeEng) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    Bitmap draw() {
        Bitmap frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(frame));
        return frame;
    }

    /** The bounds of the pixels in the euler image's colour. */
    Rect eulerImage() {
        Bitmap frame = draw();
        int width = frame.getWidth();
        int[] pixels = new int[width * frame.getHeight()];
        frame.getPixels(pixels, 0, width, 0, 0, width, frame.getHeight());
        // The rect starts inverted, so the first union replaces it; with no match it comes back
        // inverted.
        Rect bounds = new Rect(width, frame.getHeight(), 0, 0);
        for (int i = 0; i < pixels.length; i++) {
            // Pixel index i maps to x = i % width and y = i / width; with width 1080, i = 2165
            // gives (5, 2).
            if (pixels[i] == EULER) bounds.union(new Rect(i % width, i / width, i % width + 1, i / width + 1));
        }
        return bounds;
    }

    @Test
    public void launchShowsTheViewUnderATitleBarAndStoresTheDensity() {
        assertTrue(activity.getSupportActionBar().isShowing());
        assertEquals(((View) view.getParent()).getHeight(), view.getHeight());
        // 480 is the densityDpi that the xxhdpi qualifier gives.
        assertEquals(480, MainActivity.ritsu);
    }

    @Test
    public void panelShowsTheEulerImageScaledBy320OverDensity() {
        int left = view.getWidth() / 2 - 360 + 255, top = view.getHeight() / 2 - 600 + 150;
        // Decoded at 3x for xxhdpi (300x420), then scaled by 320/480.
        assertEquals(new Rect(left, top, left + 200, top + 280), eulerImage());
        MainActivity.ritsu = 0;
        // With ritsu at 0 the image keeps its decoded 300x420 size.
        assertEquals(new Rect(left, top, left + 300, top + 420), eulerImage());
    }

    @Test
    public void eachDrawRaisesNAndShowsTheApproximation() {
        draw();
        assertEquals(1, view.n);
        assertEquals(2.0, view.approximation, 0);
        draw();
        assertEquals(2, view.n);
        // Both values match (1 + 1/n)^n: 2^1 = 2, then 1.5^2 = 2.25.
        assertEquals(2.25, view.approximation, 1e-15);
    }

    @Test
    public void touchesCycleAutoRunStopAndReset() {
        ShadowView shadow = shadowOf(view);
        touch();
        shadow.clearWasInvalidated();
        draw();
        assertTrue("auto run asks for the next frame", shadow.wasInvalidated());
        touch();
        shadow.clearWasInvalidated();
        draw();
        assertFalse("stopped", shadow.wasInvalidated());
        assertEquals(2, view.n);
        // A third touch resets, so the next draw starts again at n = 1.
        touch();
        draw();
        assertEquals(1, view.n);
        assertEquals(2.0, view.approximation, 0);
    }

    void touch() {
        // The point (540, 1200) px is the centre of the 1080x2400 screen.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 540, 1200, 0));
    }
}
