/*
 * Gives callers typed fields for the views of the activity_search_interaction layout. The inflate
 * overloads build the tree and pass its root to bind. bind checks ten required children in a fixed
 * order and throws naming the first one missing. Otherwise it constructs the binding with the root
 * ConstraintLayout stored both as rootContainer and as mainLayout.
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

import co.lujun.androidtagview.TagContainerLayout;

import com.android.online.R;
import com.hjq.shape.layout.ShapeLinearLayout;

// ViewBinding for activity_search_interaction.xml

public final class ActivitySearchInteractionBinding implements ViewBinding {
    /**
     * For bindings made by bind, this is the same object as mainLayout, and getRoot returns it.
     */
    public final ConstraintLayout rootContainer;
    public final AppCompatImageView backIcon;
    public final AppCompatEditText searchEditText;
    public final AppCompatImageView deleteIcon;
    public final AppCompatImageView searchIcon;
    public final LinearLayoutCompat deleteSearchLayout;
    /**
     * The view under R.id.ll_search must be a ShapeLinearLayout, not a plain LinearLayoutCompat,
     * or the cast in bind throws ClassCastException.
     */
    public final ShapeLinearLayout searchLayout;
    public final LinearLayoutCompat topLayout;
    public final ConstraintLayout mainLayout;
    /**
     * The view under R.id.tag_container must be the androidtagview TagContainerLayout class for
     * bind's cast to succeed.
     */
    public final TagContainerLayout tagContainer;
    public final AppCompatTextView deleteSearchText;
    public final AppCompatTextView searchText;

    /**
     * Assigns the arguments without validation; only bind guarantees they are non-null.
     */
    public ActivitySearchInteractionBinding(ConstraintLayout rootContainer, AppCompatImageView backIcon, AppCompatEditText searchEditText, AppCompatImageView deleteIcon, AppCompatImageView searchIcon, LinearLayoutCompat deleteSearchLayout, ShapeLinearLayout searchLayout, LinearLayoutCompat topLayout, ConstraintLayout mainLayout, TagContainerLayout tagContainer, AppCompatTextView deleteSearchText, AppCompatTextView searchText) {
        this.rootContainer = rootContainer;
        this.backIcon = backIcon;
        this.searchEditText = searchEditText;
        this.deleteIcon = deleteIcon;
        this.searchIcon = searchIcon;
        this.deleteSearchLayout = deleteSearchLayout;
        this.searchLayout = searchLayout;
        this.topLayout = topLayout;
        this.mainLayout = mainLayout;
        this.tagContainer = tagContainer;
        this.deleteSearchText = deleteSearchText;
        this.searchText = searchText;
    }

    /**
     * Returns the top view of the bound tree, which bind took from its rootView argument.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootContainer;
    }

    public static ActivitySearchInteractionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null if attachToParent is true. The inflater never attaches, so bind gets
     * the inflated root rather than the parent, and the child is added to the parent by hand
     * afterwards.
     */
    public static ActivitySearchInteractionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_search_interaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout's top ConstraintLayout, and its children are searched below it.
     * A view found under an expected id but of the wrong class throws ClassCastException.
     */
    public static ActivitySearchInteractionBinding bind(View rootView) {
        int id;
        missingId: {
            // Setting id before each lookup means a break leaves it naming the first missing view
            // in this order. For example, with both iv_delete and ll_top absent, only iv_delete is
            // reported.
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
            id = R.id.iv_delete;
            AppCompatImageView deleteIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon == null) {
                break missingId;
            }
            id = R.id.iv_search;
            AppCompatImageView searchIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }
            id = R.id.ll_delete_search;
            LinearLayoutCompat deleteSearchLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (deleteSearchLayout == null) {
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
            // The root is cast rather than looked up, because the child search never examines
            // rootView itself; the cast throws if the root is not a ConstraintLayout.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;
            id = R.id.tag_container;
            TagContainerLayout tagContainer = (TagContainerLayout) ViewBindings.findChildViewById(rootView, id);
            if (tagContainer == null) {
                break missingId;
            }
            id = R.id.txt_delete_search;
            AppCompatTextView deleteSearchText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (deleteSearchText == null) {
                break missingId;
            }
            id = R.id.txt_search;
            AppCompatTextView searchText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }
            // mainLayout fills both the rootContainer and mainLayout positions.
            return new ActivitySearchInteractionBinding(mainLayout, backIcon, searchEditText, deleteIcon, searchIcon, deleteSearchLayout, searchLayout, topLayout, mainLayout, tagContainer, deleteSearchText, searchText);
        }
        // Reached only after a break, with id holding the failed lookup; the message carries its
        // full resource name in package:type/entry form.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
