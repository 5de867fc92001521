// Stand-in for the StickySwitch widget (io.ghyeok.stickyswitch, JitPack only, not served here): a
// two-way switch drawn as two labelled halves, the selected half filled; a tap flips it. The labels
// come from the layout's ss_leftText / ss_rightText attributes once the app declares them.
package io.ghyeok.stickyswitch.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class StickySwitch extends View {
    public enum Direction { LEFT, RIGHT }

    public interface OnSelectedChangeListener {
        void onSelectedChange(Direction direction, String text);
    }

    private final String leftText;
    private final String rightText;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Direction direction = Direction.LEFT;
    private OnSelectedChangeListener onSelectedChangeListener;

    public StickySwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftText = attrText(context, attrs, "ss_leftText");
        rightText = attrText(context, attrs, "ss_rightText");
        paint.setTextAlign(Paint.Align.CENTER);
        // Text size is fixed at 14 scaled pixels and no icons are drawn, while the library reads
        // both from attributes such as ss_textSize and ss_leftIcon.
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        setOnClickListener(v -> setDirection(direction == Direction.LEFT ? Direction.RIGHT : Direction.LEFT, true, true));
    }

    private static String attrText(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0 || attrs == null) return "";
        TypedArray values = context.obtainStyledAttributes(attrs, new int[] {id});
        String text = values.getString(0);
        values.recycle();
        return text == null ? "" : text;
    }

    public Direction getDirection() {
        return direction;
    }

    /** Moves the switch (without animation here) and, when asked, tells the listener. */
    public void setDirection(Direction direction, boolean isAnimate, boolean shouldTriggerSelected) {
        this.direction = direction;
        invalidate();
        if (shouldTriggerSelected && onSelectedChangeListener != null) {
            onSelectedChangeListener.onSelectedChange(direction, direction == Direction.LEFT ? leftText : rightText);
        }
    }

    public OnSelectedChangeListener getOnSelectedChangeListener() {
        return onSelectedChangeListener;
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener listener) {
        onSelectedChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float dp = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (140 * dp), widthMeasureSpec), resolveSize((int) (36 * dp), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = getWidth() / 2f;
        float radius = getHeight() / 2f;
        // These colours are fixed, while the library takes them from its ss_sliderBackgroundColor
        // and ss_switchColor attributes, which this stub never reads.
        paint.setColor(Color.rgb(224, 224, 224));
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
        float left = direction == Direction.LEFT ? 0 : half;
        paint.setColor(Color.rgb(63, 81, 181));
        canvas.drawRoundRect(left, 0, left + half, getHeight(), radius, radius, paint);
        float baseline = radius - (paint.descent() + paint.ascent()) / 2;
        paint.setColor(direction == Direction.LEFT ? Color.WHITE : Color.DKGRAY);
        canvas.drawText(leftText, half / 2, baseline, paint);
        paint.setColor(direction == Direction.RIGHT ? Color.WHITE : Color.DKGRAY);
        canvas.drawText(rightText, half * 1.5f, baseline, paint);
    }
}
