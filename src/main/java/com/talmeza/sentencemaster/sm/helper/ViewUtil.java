/*
 * Static helpers for a drag-to-dismiss panel (a drag view over a dimming view, both in a
 * FrameLayout), plus bar-height lookups, visibility shortcuts and a popup menu builder. The panel
 * methods share two static fields: openTouchDragView records the drag view's resting top margin
 * when its slide-in ends, setupTouchToDragView's touch handler measures drags against that margin,
 * and closeTouchDragView puts the margin back after the slide-out. The expected order is
 * iniTouchDragView to hide both views, openTouchDragView, setupTouchToDragView for gestures, and
 * closeTouchDragView to dismiss. Until an open animation has finished, the resting margin is the
 * int default of 0.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import androidx.appcompat.widget.PopupMenu;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomAnimationListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomAnimationListener2;

import java.util.ArrayList;

public class ViewUtil {
    /**
     * _yDelta is the gap between the finger's raw Y and the top margin at ACTION_DOWN.
     * originalTopMargin is the resting margin recorded by openTouchDragView. Both are static, so
     * every drag view wired through this class reads and writes the same two values.
     */
    private static int _yDelta, originalTopMargin;

    /**
     * Starts a fade-out on the dim view and a slide-out on the drag view through AnimationUtils.
     * When the drag view's animation ends, its top margin is reset to the recorded resting value,
     * so a panel closed after being dragged down reopens from its rest position. The listener then
     * receives false.
     */
    public static void closeTouchDragView(final Context context, View dimView, final View dragView, final View parentView, final CustomActionListener customActionListener) {
        new AnimationUtils(context).animation(false, dimView, R.anim.fade_out_normal, 0, 600, null);
        new AnimationUtils(context).animation(false, dragView, R.anim.slide_out_to_bottom_crazy_fade_out, 0, 400, new CustomAnimationListener() {
            @Override
            public void onAnimationEnd() {
                // The cast requires dragView's layout params to be FrameLayout.LayoutParams, so
                // its parent must be a FrameLayout or this throws ClassCastException.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dragView.getLayoutParams();
                layoutParams.topMargin = originalTopMargin;
                dragView.setLayoutParams(layoutParams);
                parentView.invalidate();

                if (customActionListener != null) {
                    customActionListener.action(false);
                }
            }
        });
    }

    /**
     * Resolves the theme's actionBarSize attribute and converts the complex dimension to pixels
     * with the system display metrics. Returns 0 when the theme does not define the attribute.
     */
    public static int getAppBarHeight(Context context) {
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, Resources.getSystem().getDisplayMetrics());
        }
        return 0;
    }

    /**
     * Looks up the framework "status_bar_height" dimension by name at runtime. getIdentifier
     * returns 0 when no such resource exists, and in that case the result stays 0.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Hides both views so neither shows before openTouchDragView fades and slides them in.
     */
    public static void iniTouchDragView(View dimView, View dragView) {
        dimView.setVisibility(View.INVISIBLE);
        dragView.setVisibility(View.INVISIBLE);

    }

    public static void  invisible(View view){
        view.setVisibility(View.INVISIBLE);
    }

    public static void  invisibleView(View view){
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * Fades the dim view in and slides the drag view in. The resting margin is captured only in
     * the drag animation's end callback, so drags or closes that happen before then still use the
     * previous value. The listener receives false, as it does in closeTouchDragView.
     */
    public static void openTouchDragView(final Context context, View dimView, final View dragView, final CustomActionListener customActionListener) {
        new AnimationUtils(context).animation(true, dimView, R.anim.fade_in_normal, 0, 500, null);
        new AnimationUtils(context).animation2(true, dragView, R.anim.slide_in_from_bottom_fade_in, 0, 0, new CustomAnimationListener2() {
            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dragView.getLayoutParams();
                originalTopMargin = layoutParams.topMargin;

                if (customActionListener != null) {
                    customActionListener.action(false);
                }
            }
        });
    }

    /**
     * Window features must be requested before the activity's content view is set, or Android
     * throws.
     */
    public static void setFullScreen(Activity context) {
        context.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Tapping the dim view hands closing to the listener. Dragging the drag view moves its top
     * margin with the finger, only downward from rest, and fades the dim view as it moves. On
     * release the panel either hands closing to the listener or animates back to rest.
     */
    public static void setupTouchToDragView(final View dimView, final View dragView, final View parentView, final CustomActionListener customActionListenerOnClose) {
        dimView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(customActionListenerOnClose != null) {
                    customActionListenerOnClose.action(false);
                }

            }
        });

        dragView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                final FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) dragView.getLayoutParams();
                final int X = (int) event.getRawX();
                final int Y = (int) event.getRawY();

                Log.d("onTouch", "Y: " + Y);
                // Masking removes the pointer-index bits, so multi-touch actions still match the
                // plain action constants.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // Example: a finger at raw Y 900 on a panel with margin 300 gives 600. A
                        // later move to Y 1000 then sets the margin to 400, so the panel stays
                        // under the same point of the finger.
                        _yDelta = Y - lParams.topMargin;
                        break;
                    case MotionEvent.ACTION_UP:
                        // dragged far enough down: close, otherwise animate back to the original position
                        if(lParams.topMargin > originalTopMargin + 1000) {
                            // With a resting margin of 200, a release at margin 1250 goes to the
                            // close listener, while a release at 1100 snaps back.
                            customActionListenerOnClose.action(false);
                        } else {
                            Animation anim = new Animation() {
                                @Override
                                protected void applyTransformation(float interpolatedTime, Transformation t) {
                                    final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dragView.getLayoutParams();
                                    int currentTopMargin = layoutParams.topMargin;

                                    // Each frame reads the current margin and moves it by the
                                    // fraction interpolatedTime of the remaining distance.
                                    // Example: current 800, rest 200, t 0.5 gives 500. At t 1 the
                                    // margin lands exactly on the resting value.
                                    layoutParams.topMargin = ((int) (currentTopMargin + (originalTopMargin - currentTopMargin) * interpolatedTime));
                                    dragView.setLayoutParams(layoutParams);
                                }
                            };

                            anim.setDuration(500);
                            dragView.startAnimation(anim);
                        }
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Follows the finger, using the offset recorded on ACTION_DOWN.
                        lParams.topMargin = Y - _yDelta;

                        Log.d("onTouch", "topMargin: " + lParams.topMargin);
                        // Moves that would go above the resting position return early. This skips
                        // the layout update, the alpha change and the invalidate.
                        if (lParams.topMargin < originalTopMargin) {
                            return true;
                        }

                        view.setLayoutParams(lParams);


                        // Alpha is rest divided by current margin. Example: rest 200 and margin
                        // 400 give 0.5, so the backdrop fades as the panel goes down. Since the
                        // margin is at least the rest value here, alpha is at most 1 when the rest
                        // value is positive.
                        float alpha = originalTopMargin / ((float) lParams.topMargin);
                        Log.d("onTouch", "alpha: " + alpha);
                        dimView.setAlpha(alpha);
                        break;
                }
                // Returning true for every action keeps the gesture's later events coming to this
                // listener.
                parentView.invalidate();
                return true;
            }
        });
    }

    /**
     * Inflates the menu resource, then appends one entry per model using its group, id, order and
     * title. A null list adds nothing. The click listener is attached before the popup is shown.
     */
    public static void showMenu(View view, Context context, ArrayList<MenuItemHelperModal> items, int menuLayout, PopupMenu.OnMenuItemClickListener listener) {
        PopupMenu popup = new PopupMenu(context, view);
        //inflating menu from xml resource
        popup.getMenuInflater().inflate(menuLayout, popup.getMenu());
        popup.setOnMenuItemClickListener(listener);

        if (items != null) {
            for (MenuItemHelperModal model : items) {
                popup.getMenu().add(model.groupID, model.itemId, model.order, model.title);
            }
        }

        //displaying the popup
        popup.show();
    }

    /**
     * Plain holder for one extra popup entry. showMenu reads only groupID, itemId, order and
     * title.
     */
    public static class MenuItemHelperModal {
        public int groupID, itemId, order;
        public String title;

        public MenuItemHelperModal(String title, int iconID, int iconTintColor, int groupID, int itemId, int order) {
            this.title = title;
            this.groupID = groupID;
            this.itemId = itemId;
            this.order = order;
            this.iconID = iconID;

            this.iconTintColor = iconTintColor;
        }

        public final int iconID;
        public int iconTintColor;
    }
}
