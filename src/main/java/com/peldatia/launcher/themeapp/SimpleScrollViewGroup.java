/*
 * Stacks its children from the top at their measured heights and scrolls vertically through them.
 * setPosition records a target in the shared ScrollState and requests a layout. onLayout places
 * the children first, because the target offset depends on the last child's top, then scrolls
 * there and resets the state. Touch drags scroll by the finger's vertical movement, kept between 0
 * and the last child's top.
 */
package com.peldatia.launcher.themeapp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.peldatia.launcher.ScrollDirection;
import com.peldatia.launcher.ScrollState;

public class SimpleScrollViewGroup extends ViewGroup {

    private ScrollState state = new ScrollState();
    private float lastY;

    public SimpleScrollViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // "top" 이면 첫 번째 자식, "bottom" 이면 마지막 자식으로 다음 배치 때 이동한다.
    public void setPosition(String position) {
        state.moveTo("top".equals(position) ? ScrollDirection.TO_FIRST : ScrollDirection.TO_LAST);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED height lets each child take its full height, so the stack can be taller
        // than this group and must be scrolled.
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, childHeightSpec);
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight();
        }
        // The child count check keeps lastChildTop from reading index -1 when the group is empty.
        if (state.getMoved() && getChildCount() > 0) {
            scrollTo(0, state.getToFirst() ? 0 : lastChildTop());
            state.reset();
        }
    }

    // "bottom" 위치이자 끌어서 내려갈 수 있는 한계
    private int lastChildTop() {
        return getChildAt(getChildCount() - 1).getTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE && state.getEnabled() && getChildCount() > 0) {
            // Moving the finger down raises event.getY() and lowers the scroll: lastY 100 and a
            // MOVE at 130 take scrollY down by 30.
            int y = getScrollY() + (int) (lastY - event.getY());
            scrollTo(0, Math.max(0, Math.min(lastChildTop(), y)));
        }
        // Recorded for every action, so a DOWN sets the origin that the following MOVE measures
        // from.
        lastY = event.getY();
        return true;
    }
}
