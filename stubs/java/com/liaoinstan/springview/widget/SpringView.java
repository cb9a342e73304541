/*
 * Stand-in for the SpringView pull-to-refresh library (com.liaoinstan.springview), which cannot be
 * had here. Written from the app's callers; only the members the app calls.
 */
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A container for one scrolling child. Pulling the child down past its top shows the header and,
 * once the header is fully out, calls onRefresh on release; pulling it up past its end does the
 * same with the footer and onLoadmore. The header or footer stays out until onFinishFreshAndLoad.
 */
public class SpringView extends FrameLayout {

    /**
     * FOLLOW: the child moves with the pull, and the header or footer comes in along with it.
     */
    public enum Type {
        FOLLOW
    }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private final int touchSlop;
    private View content;
    private View header;
    private View footer;
    private Type type = Type.FOLLOW;
    private OnFreshListener listener;
    private float lastY;
    /**
     * How far the child is pulled: down (header) when positive, up (footer) when negative.
     */
    private int offset;

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
    }

    public void setHeader(View header) {
        this.header = header;
        header.setVisibility(INVISIBLE);
        addView(header, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    public void setFooter(View footer) {
        this.footer = footer;
        footer.setVisibility(INVISIBLE);
        addView(footer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    /**
     * Puts the header and footer away and the child back in place.
     */
    public void onFinishFreshAndLoad() {
        moveTo(0);
    }

    /**
     * Takes over the gesture when the child is pulled down at its top or up at its end.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                return dy > touchSlop && !content.canScrollVertically(-1)
                        || dy < -touchSlop && !content.canScrollVertically(1);
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The pull moves half as far as the finger.
                moveTo(offset + (int) ((ev.getY() - lastY) / 2));
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void release() {
        if (header != null && offset > 0 && offset >= header.getHeight()) {
            moveTo(header.getHeight());
            if (listener != null) {
                listener.onRefresh();
            }
        } else if (footer != null && offset < 0 && -offset >= footer.getHeight()) {
            moveTo(-footer.getHeight());
            if (listener != null) {
                listener.onLoadmore();
            }
        } else {
            moveTo(0);
        }
    }

    private void moveTo(int offset) {
        this.offset = offset;
        content.setTranslationY(offset);
        if (header != null) {
            header.setTranslationY(offset - header.getHeight());
            header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
        if (footer != null) {
            footer.setTranslationY(offset + footer.getHeight());
            footer.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        }
    }
}
