/*
 * Text view that animates changes between numbers. animateText keeps one ValueAnimator and cancels
 * any earlier roll. On every frame it asks the static frame function for the text at the current
 * fraction and prepends prefixString as read at that moment. setNumber is animateText starting
 * from 0, and detaching finishes a running roll so the final text is left showing.
 */
package com.garvolio.idlefishfeeding.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A rolling number: each digit of the shown text rolls upward, like an odometer wheel, from the
 * digit it had to the digit of the new text; other characters (separators, unit letters) show at
 * once. The text is always prefixString followed by the number. Written in Java so that Kotlin
 * callers can use both setPrefixString(..) and the prefixString property.
 */
public class ScrollingNum extends AppCompatTextView {
    private static final long DURATION = 800L;

    /**
     * Never null, because setPrefixString maps null to an empty string.
     */
    @NonNull
    private String prefixString = "";
    /**
     * The running or last roll; each animateText call replaces it.
     */
    @Nullable
    private ValueAnimator animator;

    public ScrollingNum(@NonNull Context context) {
        this(context, null);
    }

    public ScrollingNum(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollingNum(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    public String getPrefixString() {
        return prefixString;
    }

    public void setPrefixString(String prefix) {
        prefixString = prefix == null ? "" : prefix;
    }

    /** Rolls from 0 up to [number]. */
    public void setNumber(@Nullable String number) {
        // From "0" only the last digit has a partner, so every other digit of number also rolls up
        // from 0.
        animateText(number == null ? "" : number, "0");
    }

    /** Rolls from [oldText] to [newText], then shows prefix + newText. */
    public void animateText(@NonNull String newText, @Nullable String oldText) {
        if (animator != null) {
            // cancel stops without jumping to the end, so the half-rolled text stays until the
            // first frame is set below.
            animator.cancel();
        }
        // oldText is usually the text currently shown, prefix included; stripping the prefix keeps
        // the digits aligned from the right.
        final String from = stripPrefix(oldText == null ? "" : oldText);
        ValueAnimator rolling = ValueAnimator.ofFloat(0f, 1f);
        rolling.setDuration(DURATION);
        rolling.setInterpolator(new DecelerateInterpolator());
        rolling.addUpdateListener(a -> setText(prefixString + frame(from, newText, a.getAnimatedFraction())));
        animator = rolling;
        // Shows the first frame at once, so the text never jumps before the animator's first
        // update.
        setText(prefixString + frame(from, newText, 0f));
        rolling.start();
    }

    private String stripPrefix(String text) {
        // Removes the prefix only when text starts with it.
        return !prefixString.isEmpty() && text.startsWith(prefixString) ? text.substring(prefixString.length()) : text;
    }

    /**
     * The text at [fraction] of the roll from [from] to [to]. Digits are paired from the right;
     * a digit with no partner rolls up from 0. Each digit turns forward (9 wraps to 0) the number
     * of steps that lands on its target when the fraction reaches 1.
     */
    @NonNull
    public static String frame(@NonNull String from, @NonNull String to, float fraction) {
        // At or past 1 the loop is skipped; it would produce the same text anyway.
        if (fraction >= 1f) {
            return to;
        }
        StringBuilder out = new StringBuilder(to.length());
        for (int i = 0; i < to.length(); i++) {
            char target = to.charAt(i);
            if (!Character.isDigit(target)) {
                out.append(target);
                continue;
            }
            // Pairs by character position from the right end, not by digit count, so a separator
            // in from at that position gives a start of 0. For example, from 128 to 1,305 pairs 3
            // with 1, 0 with 2 and 5 with 8, and the leading 1 has no partner.
            int j = from.length() - (to.length() - i);
            char start = j >= 0 && Character.isDigit(from.charAt(j)) ? from.charAt(j) : '0';
            // Forward distance: start 8 to target 5 is (5-8+10)%10 = 7 steps.
            int steps = (target - start + 10) % 10;
            // Truncation moves each digit in whole steps; at fraction 0.5 the example above shows
            // 0,261 (1+1, 2+4, and 8+3 wrapping to 1).
            int digit = (start - '0' + (int) (steps * fraction)) % 10;
            out.append((char) ('0' + digit));
        }
        return out.toString();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // Unlike cancel, end() jumps to fraction 1, so the view keeps the prefix plus the new
            // text.
            animator.end();
        }
        super.onDetachedFromWindow();
    }
}
