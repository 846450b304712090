// Stand-in for Material Components' MaterialButton (com.google.android.material, an AAR that a Maven class path can't take): a Button with an icon at its start.
package com.google.android.material.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

public class MaterialButton extends Button {
    private int cornerRadius;
    private int iconSize;
    private Drawable icon;
    private ColorStateList iconTint;
    private ColorStateList rippleColor;

    public MaterialButton(Context context) {
        this(context, null);
    }

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(int cornerRadius) {
        // The radius is only stored; unlike Material Components, it does not reshape the button's
        // background.
        this.cornerRadius = cornerRadius;
    }

    public int getIconSize() {
        return iconSize;
    }

    public void setIconSize(int iconSize) {
        this.iconSize = iconSize;
        showIcon();
    }

    /** 0 removes the icon. */
    public void setIconResource(int resId) {
        icon = resId == 0 ? null : getContext().getDrawable(resId).mutate();
        showIcon();
    }

    public Drawable getIcon() {
        return icon;
    }

    public ColorStateList getIconTint() {
        return iconTint;
    }

    public void setIconTint(ColorStateList iconTint) {
        this.iconTint = iconTint;
        showIcon();
    }

    public ColorStateList getRippleColor() {
        return rippleColor;
    }

    public void setRippleColor(ColorStateList rippleColor) {
        this.rippleColor = rippleColor;
    }

    private void showIcon() {
        if (icon != null) {
            // Without a set size, the height also takes the intrinsic width, whereas Material
            // Components use the intrinsic height.
            int size = iconSize > 0 ? iconSize : icon.getIntrinsicWidth();
            icon.setBounds(0, 0, size, size);
            icon.setTintList(iconTint);
        }
        setCompoundDrawablesRelative(icon, null, null, null);
    }
}
