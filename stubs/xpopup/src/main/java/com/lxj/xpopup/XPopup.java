// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members this app calls.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {
    public static class Builder {
        private final Context context;
        private View watchView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder watchView(View view) {
            watchView = view;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            // Only hands the watched view to attach popups and applies no other builder setting,
            // whereas the library's asCustom passes the builder's popup options on to the popup it
            // is given.
            if (popup instanceof AttachPopupView && watchView != null) ((AttachPopupView) popup).setAtView(watchView);
            return popup;
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener listener) {
            // Returns a private view built entirely in code, where the library returns its own
            // public ConfirmPopupView class.
            return new ConfirmPopupView(context, title, content, listener);
        }
    }

    /** Title, content and 取消 / 确定 built in code; 确定 calls the listener, both close. */
    private static class ConfirmPopupView extends CenterPopupView {
        private final CharSequence title;
        private final CharSequence content;
        private final OnConfirmListener listener;

        ConfirmPopupView(Context context, CharSequence title, CharSequence content, OnConfirmListener listener) {
            super(context);
            this.title = title;
            this.content = content;
            this.listener = listener;
        }

        @Override
        protected View createContent() {
            Context c = getContext();
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            LinearLayout box = new LinearLayout(c);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setBackgroundColor(Color.WHITE);
            box.setPadding(pad, pad, pad, pad / 2);
            TextView tvTitle = new TextView(c);
            tvTitle.setText(title);
            tvTitle.setTextSize(18);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setTextColor(Color.BLACK);
            tvTitle.setGravity(Gravity.CENTER);
            box.addView(tvTitle);
            TextView tvContent = new TextView(c);
            tvContent.setText(content);
            tvContent.setTextColor(Color.DKGRAY);
            tvContent.setPadding(0, pad, 0, pad);
            box.addView(tvContent);
            LinearLayout buttons = new LinearLayout(c);
            buttons.setGravity(Gravity.END);
            box.addView(buttons);
            TextView cancel = button(c, "取消", Color.GRAY, pad);
            cancel.setOnClickListener(v -> dismiss());
            buttons.addView(cancel);
            TextView confirm = button(c, "确定", Color.rgb(0x1E, 0x6F, 0xD9), pad);
            confirm.setOnClickListener(v -> {
                if (listener != null) listener.onConfirm();
                dismiss();
            });
            buttons.addView(confirm);
            box.setLayoutParams(new FrameLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 4 / 5,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            return box;
        }

        private static TextView button(Context c, String text, int color, int pad) {
            TextView tv = new TextView(c);
            tv.setText(text);
            tv.setTextSize(16);
            tv.setTextColor(color);
            tv.setPadding(pad, pad / 2, pad, pad / 2);
            return tv;
        }
    }
}
