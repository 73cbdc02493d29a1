/*
 * Toolbar that tints its navigation, overflow and inflated menu icons with a state list built from
 * the section accent colour, and on attach strips the background from several of the support
 * Toolbar's private child views by reflection. Every icon path goes through getStateListFrom,
 * which pairs a colour filter of the accent colour with one from color50Alpha of the same colour.
 */
package de.dalvezo.adevital.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.MenuRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import de.dalvezo.adevital.utils.AviColorUtils;

import java.lang.reflect.Field;

public class AviAwareToolbar extends Toolbar {

    /**
     * The first non-null icons seen are remembered here; later calls do not replace them.
     */
    private Drawable originalOverflowIcon;
    private Drawable originalNavigationIcon;

    public AviAwareToolbar(Context context) {
        super(context);
    }

    public AviAwareToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AviAwareToolbar(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeAllActiveBackground();
    }

    @Override
    public void setNavigationIcon(@DrawableRes int resId) {
        super.setNavigationIcon(resId);

        Drawable current = getNavigationIcon();
        setNavigationIcon(current);
    }

    @Override
    public void setNavigationIcon(@Nullable Drawable icon) {
        if (icon != null) {
            if (originalNavigationIcon == null) {
                originalNavigationIcon = icon;
            }
            super.setNavigationIcon(getStateListFrom(icon));
        } else {
            super.setNavigationIcon(null);
        }
    }

    private Drawable getStateListFrom(@NonNull Drawable icon) {
        int color = AviColorUtils.obtainSectionAccentColor(getContext());
        return AviColorUtils.createStateList(getResources(), icon, AviColorUtils.createColorFilter(color),
                AviColorUtils.createColorFilter(AviColorUtils.color50Alpha(color)));
    }

    private void removeAllActiveBackground() {
        removeRippleBackground("mNavButtonView", "mMenuView", "mCollapseButtonView");
    }

    /**
     * Each name is looked up on Toolbar rather than this subclass because the fields are declared
     * there; a null view is skipped, and an exception for one name is logged without stopping the
     * rest.
     */
    private void removeRippleBackground(String... fields) {
        if (fields != null) {
            for (String field : fields) {
                try {
                    Field background = Toolbar.class.getDeclaredField(field);
                    background.setAccessible(true);
                    View view = (View) background.get(this);
                    if (view != null) {
                        view.setBackground(null);
                    }
                } catch (Exception e) {
                    Log.e("AviAwareToolbar", "Exception", e);
                }
            }
        }
    }

    @Override
    public void setOverflowIcon(@Nullable Drawable icon) {
        // The superclass is called first so that getOverflowIcon returns the drawable the toolbar
        // actually holds, which is then wrapped; if it is null, nothing is tinted.
        super.setOverflowIcon(icon);

        Drawable current = getOverflowIcon();
        if (originalOverflowIcon == null) {
            originalOverflowIcon = current;
        }
        if (current != null) {
            super.setOverflowIcon(getStateListFrom(current));
        }
    }

    @Override
    public void inflateMenu(@MenuRes int resId) {
        // Only the menu's top-level items are visited, and items without an icon stay without one.
        super.inflateMenu(resId);

        Menu menu = getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            Drawable icon = menuItem.getIcon();
            if (icon != null) {
                menuItem.setIcon(getStateListFrom(icon));
            }
        }
    }

}
