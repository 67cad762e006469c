/*
 * Plain view binding for the image_search_modal layout, with no data variables and no rebinding.
 * bind looks up seven child views by id under a LinearLayout root and wraps them in an immutable
 * holder. Both inflate overloads end in bind, and the constructor is private, so every instance
 * comes from a successful lookup of all seven views.
 */
package com.dalberia.whatsticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalberia.whatsticker.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ImageSearchModalBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot. bind casts the view it is given, so the
     * layout's root must be a LinearLayout or that cast throws.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView imageSearchModalBackView;

    @NonNull
    public final RecyclerView imageSearchModalRecyclerView;

    @NonNull
    public final TextInputEditText imageSearchModalSearchTextInputView;

    @NonNull
    public final ConstraintLayout imageSearchModalSearchView;

    @NonNull
    public final TextView imageSearchModalSpaceView;

    @NonNull
    public final ImageView imageView17;

    private ImageSearchModalBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageSearchModalBackView,
            @NonNull RecyclerView imageSearchModalRecyclerView,
            @NonNull TextInputEditText imageSearchModalSearchTextInputView,
            @NonNull ConstraintLayout imageSearchModalSearchView,
            @NonNull TextView imageSearchModalSpaceView, @NonNull ImageView imageView17) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.imageSearchModalBackView = imageSearchModalBackView;
        this.imageSearchModalRecyclerView = imageSearchModalRecyclerView;
        this.imageSearchModalSearchTextInputView = imageSearchModalSearchTextInputView;
        this.imageSearchModalSearchView = imageSearchModalSearchView;
        this.imageSearchModalSpaceView = imageSearchModalSpaceView;
        this.imageView17 = imageView17;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageSearchModalBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the view is inflated unattached, so the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageSearchModalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and adds the view by hand afterwards. That way
        // root is the inflated layout itself rather than the parent, which is what bind needs to
        // find the children and to cast to LinearLayout.
        View root = inflater.inflate(R.layout.image_search_modal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageSearchModalBinding bind(@NonNull View rootView2) {
        // Holds the id of the view currently being looked up, so when a lookup fails and breaks
        // out of the block, this still names the first missing view.
        int id;
        // The labelled block lets every failed lookup jump straight to the error path below;
        // leaving it any other way is impossible because the block ends in a return.
        missingId:
        {
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView2, R.id.constraintLayout);
            if (constraintLayout == null) {
                break missingId;
            }
            id = R.id.imageSearchModalBackView;
            ImageView imageSearchModalBackView = ViewBindings.findChildViewById(rootView2, R.id.imageSearchModalBackView);
            if (imageSearchModalBackView == null) {
                break missingId;
            }
            id = R.id.imageSearchModalRecyclerView;
            RecyclerView imageSearchModalRecyclerView = ViewBindings.findChildViewById(rootView2, R.id.imageSearchModalRecyclerView);
            if (imageSearchModalRecyclerView == null) {
                break missingId;
            }
            id = R.id.imageSearchModalSearchTextInputView;
            TextInputEditText imageSearchModalSearchTextInputView = ViewBindings.findChildViewById(rootView2, R.id.imageSearchModalSearchTextInputView);
            if (imageSearchModalSearchTextInputView == null) {
                break missingId;
            }
            id = R.id.imageSearchModalSearchView;
            ConstraintLayout imageSearchModalSearchView = ViewBindings.findChildViewById(rootView2, R.id.imageSearchModalSearchView);
            if (imageSearchModalSearchView == null) {
                break missingId;
            }
            id = R.id.imageSearchModalSpaceView;
            TextView imageSearchModalSpaceView = ViewBindings.findChildViewById(rootView2, R.id.imageSearchModalSpaceView);
            if (imageSearchModalSpaceView == null) {
                break missingId;
            }
            id = R.id.imageView17;
            ImageView imageView17 = ViewBindings.findChildViewById(rootView2, R.id.imageView17);
            if (imageView17 == null) {
                break missingId;
            }
            return new ImageSearchModalBinding((LinearLayout) rootView2, constraintLayout,
                    imageSearchModalBackView, imageSearchModalRecyclerView,
                    imageSearchModalSearchTextInputView, imageSearchModalSearchView,
                    imageSearchModalSpaceView, imageView17);
        }
        // getResourceName turns the numeric id into its resource name, so the message names the
        // missing view instead of showing a bare integer.
        String missingId = rootView2.getResources().getResourceName(id);
        // A layout that lacks any required child fails here at bind time, instead of handing back
        // a holder with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
