// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/** Shows its layout just below the watched view, kept on the side of the screen the view is on. */
public class AttachPopupView extends BasePopupView {
    private View atView;

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    public void setAtView(View view) {
        atView = view;
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams lp) {
        lp.gravity = Gravity.TOP | Gravity.START;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View content = getChildAt(0);
        if (content == null || atView == null) return;
        int[] at = new int[2];
        int[] me = new int[2];
        atView.getLocationInWindow(at);
        getLocationInWindow(me);
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        int x = at[0] - me[0];
        if (x + atView.getWidth() / 2 > getWidth() / 2) x += atView.getWidth() - w;
        x = Math.max(0, Math.min(x, getWidth() - w));
        int y = at[1] - me[1] + atView.getHeight();
        content.layout(x, y, x + w, y + h);
    }
}
