/*
 * Holds a course card's views. They are filled either by bind, which walks a card view, or by a
 * general constructor for a layout whose root is a RelativeLayout. bind checks each required child
 * in a fixed order and stops at the first one it cannot find. The NullPointerException it throws
 * names that id. Several fields are typed View or Object, so the two constructors can store
 * different widgets in them. Callers read kind before casting.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rv.manushi.study.R;

import androidx.viewbinding.ViewBindings;

/**
 * Two shapes share this class: kind 2 is built by bind from a card layout, and the other
 * constructor takes kind from the caller. Fields are named after the card layout's views; the
 * other constructor puts its own views in them.
 */
public final class CourseCardBinding {
    public final Button buyButton;
    /**
     * View: a LinearLayout from the general constructor, an ImageView from bind.
     */
    public final View image;
    public final TextView mrpText;
    public final Button freeButton;
    public final TextView titleText;
    /**
     * A RecyclerView from the general constructor, a Button from bind.
     */
    public final View viewDemoButton;
    public final View viewDetailButton;
    /**
     * A TextView from the general constructor, an ImageView from bind.
     */
    public final View newBatchTag;
    public final TextView discountRangeText;
    /**
     * A LinearLayout from the general constructor, a Button from bind.
     */
    public final View installmentButton;
    public final TextView priceText;
    /**
     * A RelativeLayout from the general constructor, a CardView from bind; getRootLayout relies on
     * this split.
     */
    public final ViewGroup root;
    public final LinearLayout priceLayout;
    public final LinearLayout shareLayout;
    public final Object likeLayout;
    public final TextView viewCourseButton;
    public final int kind;
    /**
     * Not final and assigned only by the card constructor, so it stays null when the general
     * constructor is used.
     */
    public ImageView shareIcon;

    /**
     * Here likeLayout holds a LinearLayout and viewDetailButton any View.
     */
    public CourseCardBinding(RelativeLayout root, LinearLayout priceLayout, LinearLayout shareLayout, LinearLayout image, TextView discountRangeText, TextView mrpText, TextView priceText, RecyclerView viewDemoButton, LinearLayout installmentButton, View viewDetailButton, LinearLayout likeLayout, Button buyButton, Button freeButton, TextView titleText, TextView newBatchTag, TextView viewCourseButton, int kind) {
        // kind is taken as given. The kind 0 cast in getRootLayout holds here because this
        // constructor's root is a RelativeLayout.
        this.kind = kind;
        this.root = root;
        this.priceLayout = priceLayout;
        this.shareLayout = shareLayout;
        this.image = image;
        this.discountRangeText = discountRangeText;
        this.mrpText = mrpText;
        this.priceText = priceText;
        this.viewDemoButton = viewDemoButton;
        this.installmentButton = installmentButton;
        this.viewDetailButton = viewDetailButton;
        this.likeLayout = likeLayout;
        this.buyButton = buyButton;
        this.freeButton = freeButton;
        this.titleText = titleText;
        this.newBatchTag = newBatchTag;
        this.viewCourseButton = viewCourseButton;
    }

    public static CourseCardBinding bind(View view) {
        // id is updated before each lookup so that a failure names the resource that was missing.
        // For example, if buy and discount_range are found but free is not, the message names
        // free.
        int id = R.id.buy;
        Button buy = (Button) ViewBindings.findChildViewById(view, R.id.buy);
        if (buy != null) {
            // The cast runs only after buy is found; a root that is not a CardView throws
            // ClassCastException here rather than the missing-view error.
            CardView cardView = (CardView) view;
            id = R.id.discount_range;
            TextView discountRange = (TextView) ViewBindings.findChildViewById(view, R.id.discount_range);
            if (discountRange != null) {
                id = R.id.free;
                Button free = (Button) ViewBindings.findChildViewById(view, R.id.free);
                if (free != null) {
                    // image and title ids come from another package's R class, not the app's own.
                    id = com.razorpay.R.id.image;
                    ImageView image = (ImageView) ViewBindings.findChildViewById(view, com.razorpay.R.id.image);
                    if (image != null) {
                        id = R.id.installment;
                        Button installment = (Button) ViewBindings.findChildViewById(view, R.id.installment);
                        if (installment != null) {
                            id = R.id.like_layout;
                            View likeView = ViewBindings.findChildViewById(view, R.id.like_layout);
                            if (likeView != null) {
                                // The like layout is wrapped at once. ViewBindingHolder.bind
                                // throws its own NullPointerException if like_button is missing
                                // inside it, before the outer walk goes on.
                                ViewBindingHolder likeLayout = ViewBindingHolder.bind(likeView);
                                id = R.id.mrp;
                                TextView mrp = (TextView) ViewBindings.findChildViewById(view, R.id.mrp);
                                if (mrp != null) {
                                    id = R.id.new_batch_tag;
                                    ImageView newBatchTag = (ImageView) ViewBindings.findChildViewById(view, R.id.new_batch_tag);
                                    if (newBatchTag != null) {
                                        id = R.id.price;
                                        TextView price = (TextView) ViewBindings.findChildViewById(view, R.id.price);
                                        if (price != null) {
                                            id = R.id.price_layout;
                                            LinearLayout priceLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.price_layout);
                                            if (priceLayout != null) {
                                                id = R.id.share;
                                                ImageView share = (ImageView) ViewBindings.findChildViewById(view, R.id.share);
                                                if (share != null) {
                                                    id = R.id.share_layout;
                                                    LinearLayout shareLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.share_layout);
                                                    if (shareLayout != null) {
                                                        id = R.id.share_tv;
                                                        // share_tv must be present, but its view is not
                                                        // kept; only its existence is checked.
                                                        if (ViewBindings.findChildViewById(view, R.id.share_tv) != null) {
                                                            id = com.razorpay.R.id.title;
                                                            TextView title = (TextView) ViewBindings.findChildViewById(view, com.razorpay.R.id.title);
                                                            if (title != null) {
                                                                id = R.id.view_course;
                                                                Button viewCourse = (Button) ViewBindings.findChildViewById(view, R.id.view_course);
                                                                if (viewCourse != null) {
                                                                    id = R.id.view_demo;
                                                                    Button viewDemo = (Button) ViewBindings.findChildViewById(view, R.id.view_demo);
                                                                    if (viewDemo != null) {
                                                                        id = R.id.view_detail;
                                                                        Button viewDetail = (Button) ViewBindings.findChildViewById(view, R.id.view_detail);
                                                                        if (viewDetail != null) {
                                                                            // Arguments follow the card constructor's order,
                                                                            // which is alphabetical by id rather than the field
                                                                            // order.
                                                                            return new CourseCardBinding(cardView, buy, discountRange, free, image, installment, likeLayout, mrp, newBatchTag, price, priceLayout, share, shareLayout, title, viewCourse, viewDemo, viewDetail);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last id tried into
        // its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Kind 0 casts root to RelativeLayout. For kind 2 the root is a CardView, returned as it is.
     */
    public final ViewGroup getRootLayout() {
        switch (this.kind) {
            case 0:
                return (RelativeLayout) this.root;
            default:
                return this.root;
        }
    }

    /**
     * Kind 2: each view lands in the field named after its id. likeLayout is the like layout's
     * ViewBindingHolder.
     */
    public CourseCardBinding(CardView root, Button buyButton, TextView discountRangeText, Button freeButton, ImageView image, Button installmentButton, ViewBindingHolder likeLayout, TextView mrpText, ImageView newBatchTag, TextView priceText, LinearLayout priceLayout, ImageView shareIcon, LinearLayout shareLayout, TextView titleText, Button viewCourseButton, Button viewDemoButton, Button viewDetailButton) {
        // kind is fixed at 2 whatever the caller wants, so getRootLayout returns the CardView root
        // without a RelativeLayout cast.
        this.kind = 2;
        this.root = root;
        this.buyButton = buyButton;
        this.discountRangeText = discountRangeText;
        this.freeButton = freeButton;
        this.image = image;
        this.installmentButton = installmentButton;
        // Holds the ViewBindingHolder made by bind, so readers must cast likeLayout to that type
        // for kind 2.
        this.likeLayout = likeLayout;
        this.mrpText = mrpText;
        this.newBatchTag = newBatchTag;
        this.priceText = priceText;
        this.priceLayout = priceLayout;
        // The only place shareIcon is set.
        this.shareIcon = shareIcon;
        this.shareLayout = shareLayout;
        this.titleText = titleText;
        this.viewCourseButton = viewCourseButton;
        this.viewDemoButton = viewDemoButton;
        this.viewDetailButton = viewDetailButton;
    }
}
