// Stand-in for com.google.android.material.navigation.NavigationView: header views on top, then the menu (app attribute menu) as tappable rows.
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationView extends LinearLayout {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private OnNavigationItemSelectedListener listener;
    private int headerCount;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setClickable(true);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        int menuRes = 0;
        if (attrs != null) {
            // Only app:menu is read here, and other attributes are ignored, including
            // app:headerLayout, which the Material view inflates as a header.
            int menuAttr = context.getResources().getIdentifier("menu", "attr", context.getPackageName());
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if (menuAttr != 0 && attrs.getAttributeNameResource(i) == menuAttr) {
                    menuRes = attrs.getAttributeResourceValue(i, 0);
                }
            }
        }
        if (menuRes != 0) {
            Menu menu = new PopupMenu(context, this).getMenu();
            new MenuInflater(context).inflate(menuRes, menu);
            addRows(menu);
        }
    }

    private void addRows(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(getContext());
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    getResources().getDisplayMetrics());
            row.setPadding(padding, padding, padding, padding);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setText(item.getTitle());
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setCompoundDrawablePadding(padding);
            if (item.hasSubMenu()) {
                addView(row);
                addRows(item.getSubMenu());
                continue;
            }
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The return value is ignored, so no item is ever marked checked; the
                        // Material view checks a checkable item when the listener returns true.
                        listener.onNavigationItemSelected(item);
                    }
                }
            });
            addView(row);
        }
    }

    /** Adds the header below earlier headers, above the menu. */
    public View inflateHeaderView(int layoutRes) {
        View header = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        addView(header, headerCount++);
        return header;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }
}
