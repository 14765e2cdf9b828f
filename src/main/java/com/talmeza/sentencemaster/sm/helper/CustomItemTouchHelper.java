/*
 * Adapts RecyclerView's ItemTouchHelper so that list items can be swiped in the directions picked
 * by the swipeCase code given to the constructor. Each finished swipe is reported to an
 * ItemTouchListener with the item's adapter position and the swipe direction. getMovementFlags
 * turns the code into swipe flags, onMove refuses every move, and long-press dragging is off.
 */
package com.talmeza.sentencemaster.sm.helper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.talmeza.sentencemaster.sm.interfaces.ItemTouchListener;

public class CustomItemTouchHelper extends ItemTouchHelper.Callback {

    private final ItemTouchListener listener;

    /**
     * One of ONLY_LEFT, ONLY_RIGHT or LEFT_OR_RIGHT; getMovementFlags treats any other value as
     * LEFT_OR_RIGHT.
     */
    private int swipeCase;
    // item touch case
    public static final int ONLY_LEFT = 1;
    private static final int ONLY_RIGHT = 2;
    private static final int LEFT_OR_RIGHT = 3;
    public CustomItemTouchHelper(ItemTouchListener listener, int swipeCase){
        this.listener = listener;
        this.swipeCase = swipeCase;
    }

    /**
     * Maps each case code to another in a cycle: ONLY_LEFT gives ONLY_RIGHT, ONLY_RIGHT and any
     * unknown code give LEFT_OR_RIGHT, and LEFT_OR_RIGHT gives ONLY_LEFT.
     */
    public static int getSituation(int caseWanted) {
        switch (caseWanted) {
            case ONLY_LEFT:
                return ONLY_RIGHT;
            default:
            case ONLY_RIGHT:
                return LEFT_OR_RIGHT;
            case LEFT_OR_RIGHT:
                return ONLY_LEFT;
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int swipeFlags = 0;
        switch (swipeCase) {
            default:
            case LEFT_OR_RIGHT:
                swipeFlags = ItemTouchHelper.LEFT|ItemTouchHelper.RIGHT;
                break;
            case ONLY_LEFT:
                swipeFlags = ItemTouchHelper.LEFT;
                break;
            case ONLY_RIGHT:
                swipeFlags = ItemTouchHelper.RIGHT;
                break;
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // direction is ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, limited to the swipe flags
        // set in getMovementFlags.
        listener.swipe(viewHolder.getAdapterPosition(), direction);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }
}
