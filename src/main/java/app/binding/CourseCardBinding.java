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
 * constructor takes kind from the caller. Field names do not follow content, so check the
 * constructors before reading a field.
 */
public final class CourseCardBinding {
    public final Button buyButton;
    public final View dividerView;
    public final TextView discountText;
    public final Button freeButton;
    public final TextView installmentText;
    public final View listView;
    public final View likeContainer;
    public final View newBatchTag;
    public final TextView priceText;
    public final View priceRow;
    public final TextView rangeText;
    public final ViewGroup root;
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final Object shareRow;
    public final TextView titleText;
    public final int kind;
    /**
     * This field is set only by the kind 2 constructor and is null otherwise.
     */
    public ImageView shareIcon;

    /**
     * Here shareRow holds a LinearLayout and likeContainer any View.
     */
    public CourseCardBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView, TextView textView2, TextView textView3, RecyclerView recyclerView, LinearLayout linearLayout4, View view, LinearLayout linearLayout5, Button button, Button button2, TextView textView4, TextView textView5, TextView textView6, int kind) {
        this.kind = kind;
        this.root = relativeLayout;
        this.rowOne = linearLayout;
        this.rowTwo = linearLayout2;
        this.dividerView = linearLayout3;
        this.priceText = textView;
        this.discountText = textView2;
        this.rangeText = textView3;
        this.listView = recyclerView;
        this.priceRow = linearLayout4;
        this.likeContainer = view;
        this.shareRow = linearLayout5;
        this.buyButton = button;
        this.freeButton = button2;
        this.installmentText = textView4;
        this.newBatchTag = textView5;
        this.titleText = textView6;
    }

    /**
     * Children are checked in a fixed order. id is updated before each lookup so the exception
     * names the first missing view.
     */
    public static CourseCardBinding bind(View view) {
        int id = R.id.buy;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.buy);
        if (button != null) {
            // The root cast happens only after buy is found. A non-CardView root then throws
            // ClassCastException rather than the missing-view exception.
            CardView cardView = (CardView) view;
            id = R.id.discount_range;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.discount_range);
            if (textView != null) {
                id = R.id.free;
                Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.free);
                if (button2 != null) {
                    // The image and title ids come from the library R class, not the app's.
                    id = com.razorpay.R.id.image;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, com.razorpay.R.id.image);
                    if (imageView != null) {
                        id = R.id.installment;
                        Button button3 = (Button) ViewBindings.findChildViewById(view, R.id.installment);
                        if (button3 != null) {
                            id = R.id.like_layout;
                            View likeView = ViewBindings.findChildViewById(view, R.id.like_layout);
                            if (likeView != null) {
                                // The like layout must be a RelativeLayout with a like_button
                                // child. If it lacks one, that binding throws its own exception
                                // naming like_button.
                                ViewBindingHolder likeBinding = ViewBindingHolder.bind(likeView);
                                id = R.id.mrp;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.mrp);
                                if (textView2 != null) {
                                    id = R.id.new_batch_tag;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.new_batch_tag);
                                    if (imageView2 != null) {
                                        id = R.id.price;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.price);
                                        if (textView3 != null) {
                                            id = R.id.price_layout;
                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.price_layout);
                                            if (linearLayout != null) {
                                                id = R.id.share;
                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.share);
                                                if (imageView3 != null) {
                                                    id = R.id.share_layout;
                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.share_layout);
                                                    if (linearLayout2 != null) {
                                                        id = R.id.share_tv;
                                                        // share_tv must be present but is not kept.
                                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.share_tv)) != null) {
                                                            id = com.razorpay.R.id.title;
                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, com.razorpay.R.id.title);
                                                            if (textView4 != null) {
                                                                id = R.id.view_course;
                                                                Button button4 = (Button) ViewBindings.findChildViewById(view, R.id.view_course);
                                                                if (button4 != null) {
                                                                    id = R.id.view_demo;
                                                                    Button button5 = (Button) ViewBindings.findChildViewById(view, R.id.view_demo);
                                                                    if (button5 != null) {
                                                                        id = R.id.view_detail;
                                                                        Button button6 = (Button) ViewBindings.findChildViewById(view, R.id.view_detail);
                                                                        if (button6 != null) {
                                                                            // The arguments are positional. See the kind 2
                                                                            // constructor for where each one lands.
                                                                            return new CourseCardBinding(cardView, button, textView, button2, imageView, button3, likeBinding, textView2, imageView2, textView3, linearLayout, imageView3, linearLayout2, textView4, button4, button5, button6);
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
        // id holds the first child that was not found.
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
     * In kind 2, priceText holds discount_range and dividerView the image. priceRow holds the
     * installment Button, discountText mrp, and rangeText price. installmentText holds title,
     * while titleText, listView and likeContainer hold the view_course, view_demo and view_detail
     * buttons. shareRow is the like-layout ViewBindingHolder.
     */
    public CourseCardBinding(CardView cardView, Button button, TextView textView, Button button2, ImageView imageView, Button button3, ViewBindingHolder viewBindingHolder, TextView textView2, ImageView imageView2, TextView textView3, LinearLayout linearLayout, ImageView imageView3, LinearLayout linearLayout2, TextView textView4, Button button4, Button button5, Button button6) {
        this.kind = 2;
        this.root = cardView;
        this.buyButton = button;
        this.priceText = textView;
        this.freeButton = button2;
        this.dividerView = imageView;
        this.priceRow = button3;
        this.shareRow = viewBindingHolder;
        this.discountText = textView2;
        this.newBatchTag = imageView2;
        this.rangeText = textView3;
        this.rowOne = linearLayout;
        this.shareIcon = imageView3;
        this.rowTwo = linearLayout2;
        this.installmentText = textView4;
        this.titleText = button4;
        this.listView = button5;
        this.likeContainer = button6;
    }
}
