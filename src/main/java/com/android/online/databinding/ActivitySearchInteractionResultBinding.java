/*
 * Gives callers typed fields for the views of the activity_search_interaction_result layout,
 * including a MagicIndicator and a ViewPager. The inflate overloads build the tree and pass its
 * root to bind. bind checks eight required children in order and throws naming the first absent
 * one. Otherwise it constructs the binding with the root ConstraintLayout stored as both
 * rootContainer and mainLayout.
 */
package com.android.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.android.online.R;
import com.hjq.shape.layout.ShapeLinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

// ViewBinding for activity_search_interaction_result.xml

public final class ActivitySearchInteractionResultBinding implements ViewBinding {
    /**
     * For bindings made by bind, this is the same object as mainLayout, and getRoot returns it.
     */
    public final ConstraintLayout rootContainer;
    public final AppCompatImageView backIcon;
    public final AppCompatEditText searchEditText;
    public final AppCompatImageView searchIcon;
    public final ShapeLinearLayout searchLayout;
    public final LinearLayoutCompat topLayout;
    /**
     * The views under R.id.magic_indicator and R.id.view_pager must be exactly these library
     * classes, or the casts in bind throw ClassCastException.
     */
    public final MagicIndicator magicIndicator;
    public final ConstraintLayout mainLayout;
    public final AppCompatTextView searchText;
    public final ViewPager viewPager;

    /**
     * Stores the arguments without checks; the non-null guarantee exists only for bindings created
     * through bind.
     */
    public ActivitySearchInteractionResultBinding(ConstraintLayout rootContainer, AppCompatImageView backIcon, AppCompatEditText searchEditText, AppCompatImageView searchIcon, ShapeLinearLayout searchLayout, LinearLayoutCompat topLayout, MagicIndicator magicIndicator, ConstraintLayout mainLayout, AppCompatTextView searchText, ViewPager viewPager) {
        this.rootContainer = rootContainer;
        this.backIcon = backIcon;
        this.searchEditText = searchEditText;
        this.searchIcon = searchIcon;
        this.searchLayout = searchLayout;
        this.topLayout = topLayout;
        this.magicIndicator = magicIndicator;
        this.mainLayout = mainLayout;
        this.searchText = searchText;
        this.viewPager = viewPager;
    }

    /**
     * Returns the top view of the bound tree, which is the object bind cast from rootView.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootContainer;
    }

    public static ActivitySearchInteractionResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null. The inflater is told not to attach, so
     * bind receives the inflated root instead of the parent, and attaching happens by hand.
     */
    public static ActivitySearchInteractionResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_search_interaction_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout's top ConstraintLayout, and children are searched beneath it. A
     * view present under an expected id but of a different class throws ClassCastException.
     */
    public static ActivitySearchInteractionResultBinding bind(View rootView) {
        int id;
        missingId: {
            // Assigning id before every lookup makes the first missing view in this order the one
            // reported. For example, if both et_search and view_pager are absent, only et_search
            // is named.
            id = R.id.back;
            AppCompatImageView backIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }
            id = R.id.et_search;
            AppCompatEditText searchEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }
            id = R.id.iv_search;
            AppCompatImageView searchIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }
            id = R.id.ll_search;
            ShapeLinearLayout searchLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }
            id = R.id.ll_top;
            LinearLayoutCompat topLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }
            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }
            // The root itself is cast rather than searched for, because the child search starts
            // below rootView; the cast fails if the root is not a ConstraintLayout.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;
            id = R.id.txt_search;
            AppCompatTextView searchText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // The root is passed twice, first as rootContainer for getRoot and then as mainLayout.
            return new ActivitySearchInteractionResultBinding(mainLayout, backIcon, searchEditText, searchIcon, searchLayout, topLayout, magicIndicator, mainLayout, searchText, viewPager);
        }
        // Reached only through a break, with id still holding the lookup that failed. The thrown
        // NullPointerException names that id's full resource name, so the failure surfaces at bind
        // time rather than at a later field access.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
