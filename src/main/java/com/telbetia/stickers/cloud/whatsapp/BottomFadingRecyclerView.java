/*
 * Overrides only the top fading-edge strength, so the bottom edge keeps the strength RecyclerView
 * computes from its scroll position.
 */
package com.telbetia.stickers.cloud.whatsapp;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose edge fades at the bottom only.
 */
public class BottomFadingRecyclerView extends RecyclerView {
    public BottomFadingRecyclerView(@NonNull Context context) {
        super(context);
    }

    public BottomFadingRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomFadingRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float getTopFadingEdgeStrength() {
        // A strength of zero draws no fade at the top, whatever the scroll position.
        return 0.0f;
    }
}
