// Stand-in for CounterTextView (ursiny): a TextView that counts up from 0 to the value given to setTarget
// once targetAction() is called.
package cz.ursiny.countertextview.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CounterTextView extends AppCompatTextView {
    private static final long COUNT_DURATION = 1000;

    private long target;
    private ValueAnimator animator;

    public CounterTextView(Context context) {
        super(context);
    }

    public CounterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTarget(long target) {
        this.target = target;
    }

    public void targetAction() {
        if (animator != null) {
            animator.cancel();
        }
        setText("0");
        animator = ValueAnimator.ofFloat(0f, target);
        animator.setDuration(COUNT_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                setText(String.valueOf(animation.getAnimatedFraction() >= 1f ? target : (long) value));
            }
        });
        animator.start();
    }
}
