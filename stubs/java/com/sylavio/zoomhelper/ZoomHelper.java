// Stand-in for the ZoomHelper library: a view follows a two-finger pinch and springs back when released.
package com.sylavio.zoomhelper;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class ZoomHelper {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;
    private static final long RESET_DURATION_MS = 200;

    private ZoomHelper() {
    }

    public static void addZoomableView(View view) {
        ScaleGestureDetector detector = new ScaleGestureDetector(view.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector gesture) {
                        float scale = view.getScaleX() * gesture.getScaleFactor();
                        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                        return true;
                    }
                });
        view.setOnTouchListener((v, event) -> {
            detector.onTouchEvent(event);
            int action = event.getActionMasked();
            boolean zooming = detector.isInProgress() || event.getPointerCount() > 1;
            boolean lifted = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                    || (action == MotionEvent.ACTION_POINTER_UP && event.getPointerCount() <= 2);
            if (lifted) {
                v.animate().scaleX(1f).scaleY(1f).setDuration(RESET_DURATION_MS).start();
            }
            // The first finger's ACTION_DOWN is claimed too, or the second finger's events never arrive.
            return zooming || action == MotionEvent.ACTION_DOWN;
        });
    }
}
