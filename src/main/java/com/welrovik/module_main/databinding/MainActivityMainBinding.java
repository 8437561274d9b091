/*
 * View binding for the main activity layout, holding its fragment container and bottom navigation
 * bar in final fields. Both inflate methods end in bind, which looks up each required child by id.
 * It then either builds the binding or throws with the name of the first id it could not find.
 */
package com.welrovik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import res.ResourceIds;

public final class MainActivityMainBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final CoordinatorLayout rootView;

    @androidx.annotation.NonNull
    public final BottomNavigationView bottomNavigation;

    @androidx.annotation.NonNull
    public final FrameLayout fragmentContainer;

    /**
     * Takes the container before the navigation bar, which is the order bind passes them.
     */
    public MainActivityMainBinding(@androidx.annotation.NonNull CoordinatorLayout rootView, @androidx.annotation.NonNull FrameLayout fragmentContainer, @androidx.annotation.NonNull BottomNavigationView bottomNavigation) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @androidx.annotation.NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static MainActivityMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MainActivityMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent only supplies layout params and attachment is done
        // by hand below. When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(ResourceIds.LayoutIds.main_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static MainActivityMainBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding that lookup's id, so
        // the error after the block names exactly the view that was missing.
        missingId:
        {
            id = ResourceIds.ViewIds.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.navigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a CoordinatorLayout; any other root throws
            // ClassCastException.
            return new MainActivityMainBinding((CoordinatorLayout) rootView, fragmentContainer,
                    bottomNavigation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
