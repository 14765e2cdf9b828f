/*
 * A RecyclerView that gives its children grid-style layout animation parameters when an adapter
 * and a staggered grid layout manager are set, so a grid layout animation can stagger items by row
 * and column. With any other layout manager, or no adapter, it falls back to the default per-child
 * parameters.
 */
package com.talmeza.sentencemaster.sm.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridRecyclerView extends RecyclerView {

    public GridRecyclerView(Context context) {
        super(context);
    }

    public GridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void attachLayoutAnimationParameters(View child, ViewGroup.LayoutParams params, int index, int count) {
        LayoutManager lm = getLayoutManager();
        Adapter adapter = getAdapter();

        if (adapter != null && lm instanceof StaggeredGridLayoutManager) {

            GridLayoutAnimationController.AnimationParameters animationParams =
                    (GridLayoutAnimationController.AnimationParameters) params.layoutAnimationParameters;

            // Reuses the parameters object already on the child's layout params and creates one
            // only on first use.
            if (animationParams == null) {
                animationParams =
                        new GridLayoutAnimationController.AnimationParameters();
                params.layoutAnimationParameters = animationParams;
            }

            // NOTE : "count" is the number of currently available items
            // "index" is the position of the item

            // Next, set the count
            animationParams.count = count;
            animationParams.index = index;

            // And finally, the number of columns
            int columns = ((StaggeredGridLayoutManager) lm).getSpanCount();
            animationParams.columnsCount = columns;
            // Integer division: 7 items in 3 columns give 2 rows.
            animationParams.rowsCount = count / columns;

            // Positions are counted back from the last item so that it lands in the bottom-right
            // cell. With 6 items in 3 columns, index 5 maps to column 2, row 1, and index 0 maps
            // to column 0, row 0.
            final int invertedIndex = count - 1 - index;
            animationParams.column = columns - 1 - (invertedIndex % columns);
            animationParams.row = animationParams.rowsCount - 1 - invertedIndex / columns;

        } else {
            super.attachLayoutAnimationParameters(child, params, index, count);
        }
    }
}
