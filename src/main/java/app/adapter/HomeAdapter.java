/*
 * Shows a list of Tile items in a RecyclerView, where every row uses one layout chosen by the
 * theme number given at construction. onCreateViewHolder maps that number to a layout and a view
 * holder class. Most holder constructors look up their child views by id and throw a
 * NullPointerException naming the first one that is missing. onBindViewHolder fills each row from
 * the tile at its position: title, optional text color, click listeners, image and card style.
 * Tiles come from an AsyncListDiffer attached to this adapter, so the item count and every bind
 * read the differ's current list.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.model.Tile;
import com.rv.manushi.study.R;

import databinding.RelativeTileCardBinding;
import databinding.ThemeNineLayoutBinding;
import databinding.ThemeTwoLayoutBinding;
import databinding.TileCardBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.listeners.DispatchingClickListener;
import app.billing.TileImageLoader;

/**
 * getItemViewType is not overridden and onCreateViewHolder ignores viewType, so all rows of one
 * adapter share a single holder class, decided only by themeId.
 */
public final class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed for the adapter's lifetime. It picks the layout and holder in onCreateViewHolder, and
     * the image and card key on the theme-one bind path.
     */
    public final int themeId;
    /**
     * Never called within this class. Each tile click listener is built with the adapter itself
     * instead.
     */
    public final OnTileClickListener listener;
    /**
     * Wraps TileDiffCallbackFactory.INSTANCE. The constructor reads getValue() at once, so the
     * callback is built when the adapter is built, not deferred.
     */
    public final Lazy diffCallback;
    /**
     * Owns the tile list. AsyncListDiffer computes list differences off the main thread and posts
     * the resulting insert, remove and change calls to this adapter.
     */
    public final AsyncListDiffer<Tile> differ;

    public HomeAdapter(int themeId,
            OnTileClickListener listener) {
        super();
        this.themeId = themeId;
        this.listener = listener;
        // The lazy must exist before the next line, which forces it and casts the result. The cast
        // holds because the factory's invoke returns a TileDiffCallback.
        this.diffCallback = LazyKt.lazy(TileDiffCallbackFactory.INSTANCE);
        this.differ = new AsyncListDiffer<>(this, (TileDiffCallback) this.diffCallback.getValue());
    }

    /**
     * Callback type for a tapped tile. This class stores it but never invokes it.
     */
    public interface OnTileClickListener {
        void onTileClick(Tile tile);
    }

    @Override
    public final int getItemCount() {
        // Gives 0 until the differ has applied a list.
        return differ.getCurrentList().size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Examples: 1, 7, 8 and 11 all give a ThemeOneViewHolder on theme_one_layout. 16 gives a
        // ThemeSixteenViewHolder on theme_three_layout. Any unlisted value, say 10, gives a
        // ThemeThreeViewHolder on element_home_grid, so that layout must contain the views
        // TileCardBinding.bind looks for.
        switch (themeId) {
            case 11:
                return new ThemeOneViewHolder(
                        android.support.v4.media.LayoutHelpers.inflate(parent, R.layout.theme_one_layout, parent, false, "inflate(...)"));
            case 2:
                return new TwoViewHolder(android.support.v4.media.LayoutHelpers.inflate(parent, R.layout.theme_two_layout, parent, false, "inflate(...)"));
            case 1:
                return new ThemeOneViewHolder(
                        android.support.v4.media.LayoutHelpers.inflate(parent, R.layout.theme_one_layout, parent, false, "inflate(...)"));
            case 3:
                return new ThemeThreeViewHolder(
                        android.support.v4.media.LayoutHelpers.inflate(parent, R.layout.theme_three_layout, parent, false, "inflate(...)"));
            case 18:
                return new ThemeEighteenViewHolder(android.support.v4.media.LayoutHelpers.inflate(parent, R.layout.theme_eighteen_layout, parent, false, "inflate(...)"));
            case 4:
                return new ThemeFourViewHolder(android.support.v4.media.LayoutHelpers.inflate(parent, R.layout.theme_four_layout, parent, false, "inflate(...)"));
            case 5:
                return new ThemeFiveViewHolder(android.support.v4.media.LayoutHelpers.inflate(parent, R.layout.theme_five_layout, parent, false, "inflate(...)"));
            case 6:
                return new ThemeSixViewHolder(android.support.v4.media.LayoutHelpers.inflate(parent, R.layout.theme_six_layout, parent, false, "inflate(...)"));
            case 12:
                return new ThemeTwelveViewHolder(android.support.v4.media.LayoutHelpers.inflate(parent, R.layout.theme_twelve_layout, parent, false, "inflate(...)"));
            case 9:
                return new ThemeNineViewHolder(android.support.v4.media.LayoutHelpers.inflate(parent, R.layout.theme_nine_layout, parent, false, "inflate(...)"));
            case 7:
                return new ThemeOneViewHolder(android.support.v4.media.LayoutHelpers.inflate(parent, R.layout.theme_one_layout, parent, false, "inflate(...)"));
            case 8:
                return new ThemeOneViewHolder(android.support.v4.media.LayoutHelpers.inflate(parent, R.layout.theme_one_layout, parent, false, "inflate(...)"));
            case 16:
                return new ThemeSixteenViewHolder(
                        android.support.v4.media.LayoutHelpers.inflate(parent, R.layout.theme_three_layout, parent, false, "inflate(...)"));
            default:
                return new ThemeThreeViewHolder(android.support.v4.media.LayoutHelpers.inflate(parent, R.layout.element_home_grid, parent, false, "inflate(...)"));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position indexes the differ's current list, the same list getItemCount measured.
        Tile tile = differ.getCurrentList().get(position);

        // Each branch tests one concrete holder class. Those classes are separate final types, so
        // at most one branch runs, whatever order the branches are in.
        if (holder instanceof ThemeOneViewHolder) {
            ThemeOneViewHolder oneHolder = (ThemeOneViewHolder) holder;
            oneHolder.binding.title.setText(tile.getTitle());

            // Blank means the title keeps whatever color it already had. A non-blank value goes to
            // Color.parseColor, which accepts forms like "#FF0000" or "red" and throws
            // IllegalArgumentException for anything it cannot parse.
            if (!kotlin.text.StringsKt.isBlank(tile.getTextColor())) {
                oneHolder.binding.title.setTextColor(Color.parseColor(tile.getTextColor()));
            }

            // setOnClickListener replaces the previous listener. A recycled holder therefore
            // always reacts with the tile it is showing now, not the one it showed before.
            oneHolder.binding.getRoot().setOnClickListener(new TileClickListener(this, tile, 4));
            oneHolder.binding.lytParent.setOnClickListener(new TileLongClickListener(this, tile, 4));
            oneHolder.binding.image.setOnClickListener(new BindingClickListener(oneHolder.binding, 2));
            ImageView imageView = oneHolder.binding.image;
            Context context = oneHolder.binding.getRoot().getContext();
            // The key follows the theme. themeId 7 gives "t7", 8 gives "t8" and 11 gives "t11".
            // Every other value gives "t1", and of the themes that create this holder, only 1 is
            // left for that arm.
            TileImageLoader.loadTileImage(imageView,context,tile,themeId == 7 ? "t7": themeId == 8 ? "t8" : themeId == 11 ? "t11" : "t1");
            CardView cardView = oneHolder.binding.lytParent;
            Context context1 = oneHolder.binding.getRoot().getContext();
            // The card is styled with the same key as the image, so both follow the same theme
            // choice.
            TileImageLoader.styleTileCard(cardView,context1,tile,themeId == 7 ? "t7": themeId == 8 ? "t8" : themeId == 11 ? "t11" : "t1");


        } else if (holder instanceof TwoViewHolder) {
            TwoViewHolder twoHolder = (TwoViewHolder) holder;
            twoHolder.binding.title.setText(tile.getTitle());

            if (!kotlin.text.StringsKt.isBlank(tile.getTextColor())) {
                twoHolder.binding.title.setTextColor(Color.parseColor(tile.getTextColor()));
            }

            // This binding exposes its root as the rootView field, which is why this branch uses
            // rootView rather than getRoot().
            twoHolder.binding.rootView.setOnClickListener(new TileClickListener(this, tile, 8));
            twoHolder.binding.lytParent.setOnClickListener(new TileLongClickListener(this, tile, 8));
            twoHolder.binding.image.setOnClickListener(new BindingClickListener(twoHolder.binding, 4));
            ImageView imageView = twoHolder.binding.image;
            Context context = twoHolder.binding.rootView.getContext();
            // Theme two always uses the fixed key "t2".
            TileImageLoader.loadTileImage(imageView, context, tile, "t2");
            CardView cardView = twoHolder.binding.lytParent;
            Context context1 = twoHolder.binding.rootView.getContext();
            TileImageLoader.styleTileCard(cardView,context1,tile,"t2");

        } else if (holder instanceof ThemeThreeViewHolder) {
            ThemeThreeViewHolder threeHolder = (ThemeThreeViewHolder) holder;
            threeHolder.binding.title.setText(tile.getTitle());

            if (!kotlin.text.StringsKt.isBlank(tile.getTextColor())) {
                threeHolder.binding.title.setTextColor(Color.parseColor(tile.getTextColor()));
            }

            // In this theme the two listener classes are attached the other way round from theme
            // one: the root gets TileLongClickListener and the card gets TileClickListener.
            threeHolder.binding.getRoot().setOnClickListener(new TileLongClickListener(this, tile, 1));
            threeHolder.binding.lytParent.setOnClickListener(new TileClickListener(this, tile, 1));
            threeHolder.binding.image.setOnClickListener(new DispatchingClickListener(threeHolder.binding, 14));
            ImageView imageView = threeHolder.binding.image;
            Context context = threeHolder.binding.getRoot().getContext();
            // This branch also serves every themeId that falls to the default case in
            // onCreateViewHolder, so those rows are keyed "t3" as well.
            TileImageLoader.loadTileImage(imageView, context, tile, "t3");
            CardView cardView = threeHolder.binding.lytParent;
            Context context1 = threeHolder.binding.getRoot().getContext();
            TileImageLoader.styleTileCard(cardView,context1,tile,"t3");

        } else if (holder instanceof ThemeFourViewHolder) {
            ThemeFourViewHolder fourHolder = (ThemeFourViewHolder) holder;
            ((TextView) fourHolder.binding.title).setText(tile.getTitle());

            if (!kotlin.text.StringsKt.isBlank(tile.getTextColor())) {
                ((TextView) fourHolder.binding.title).setTextColor(Color.parseColor(tile.getTextColor()));
            }

            // Theme four passes code 0 to all three listeners. Its card is a child found by id,
            // lyt_parent, and is not the root.
            fourHolder.binding.getRoot().setOnClickListener(new TileClickListener(this, tile, 0));
            ((CardView) fourHolder.binding.lytParent).setOnClickListener(new TileLongClickListener(this, tile, 0));
            ((ImageView) fourHolder.binding.image).setOnClickListener(new BindingClickListener(fourHolder.binding, 0));

            ImageView imageView = (ImageView) fourHolder.binding.image;
            Context context = fourHolder.binding.getRoot().getContext();
            TileImageLoader.loadTileImage(imageView, context, tile, "t4");
            CardView cardView = (CardView) fourHolder.binding.lytParent;
            Context context1 = fourHolder.binding.getRoot().getContext();
            TileImageLoader.styleTileCard(cardView,context1,tile,"t4");

        } else if (holder instanceof ThemeFiveViewHolder) {
            ThemeFiveViewHolder fiveHolder = (ThemeFiveViewHolder) holder;
            fiveHolder.binding.title.setText(tile.getTitle());

            if (!kotlin.text.StringsKt.isBlank(tile.getTextColor())) {
                fiveHolder.binding.title.setTextColor(Color.parseColor(tile.getTextColor()));
            }

            // As in theme three, the root and the card here get the two listener classes the other
            // way round from theme one.
            fiveHolder.binding.getRoot().setOnClickListener(new TileLongClickListener(this, tile, 7));
            fiveHolder.binding.lytParent.setOnClickListener(new TileClickListener(this, tile, 7));
            fiveHolder.binding.image.setOnClickListener(new DispatchingClickListener(fiveHolder.binding, 17));
            ImageView imageView = fiveHolder.binding.image;
            Context context = fiveHolder.binding.getRoot().getContext();
            TileImageLoader.loadTileImage(imageView, context, tile, "t5");
            CardView cardView = fiveHolder.binding.lytParent;
            Context context1 = fiveHolder.binding.getRoot().getContext();

            // Theme five always uses the fixed key "t5".
            TileImageLoader.styleTileCard(cardView,context1,tile,"t5");

        } else if (holder instanceof ThemeSixViewHolder) {
            ThemeSixViewHolder sixHolder = (ThemeSixViewHolder) holder;
            sixHolder.binding.title.setText(tile.getTitle());

            if (!kotlin.text.StringsKt.isBlank(tile.getTextColor())) {
                sixHolder.binding.title.setTextColor(Color.parseColor(tile.getTextColor()));
            }

            // Theme six follows the same listener arrangement as theme one, with code 6 for the
            // tile listeners and 3 for the image listener.
            sixHolder.binding.getRoot().setOnClickListener(new TileClickListener(this, tile, 6));
            sixHolder.binding.lytParent.setOnClickListener(new TileLongClickListener(this, tile, 6));
            sixHolder.binding.image.setOnClickListener(new BindingClickListener(sixHolder.binding, 3));
            ImageView imageView = sixHolder.binding.image;
            Context context = sixHolder.binding.getRoot().getContext();
            TileImageLoader.loadTileImage(imageView, context, tile, "t6");
            CardView cardView = sixHolder.binding.lytParent;
            Context context1 = sixHolder.binding.getRoot().getContext();
            TileImageLoader.styleTileCard(cardView,context1,tile,"t6");

        } else if (holder instanceof ThemeNineViewHolder) {
            ThemeNineViewHolder nineHolder = (ThemeNineViewHolder) holder;
            nineHolder.binding.title.setText(tile.getTitle());

            if (!kotlin.text.StringsKt.isBlank(tile.getTextColor())) {
                nineHolder.binding.title.setTextColor(Color.parseColor(tile.getTextColor()));
            }

            // Like the theme-two binding, this one is read through rootView. The long-click class
            // goes on the root here.
            nineHolder.binding.rootView.setOnClickListener(new TileLongClickListener(this, tile, 9));
            nineHolder.binding.lytParent.setOnClickListener(new TileClickListener(this, tile, 9));
            nineHolder.binding.image.setOnClickListener(new DispatchingClickListener(nineHolder.binding, 18));

            ImageView imageView = nineHolder.binding.image;
            Context context = nineHolder.binding.rootView.getContext();
            TileImageLoader.loadTileImage(imageView, context, tile, "t9");
            CardView cardView = nineHolder.binding.lytParent;
            Context context1 = nineHolder.binding.rootView.getContext();
            TileImageLoader.styleTileCard(cardView,context1,tile,"t9");

        } else if (holder instanceof ThemeTwelveViewHolder) {
            ThemeTwelveViewHolder twelveHolder = (ThemeTwelveViewHolder) holder;
            twelveHolder.binding.title.setText(tile.getTitle());

            if (!kotlin.text.StringsKt.isBlank(tile.getTextColor())) {
                twelveHolder.binding.title.setTextColor(Color.parseColor(tile.getTextColor()));
            }

            // Theme twelve puts the long-click class on the root and the plain click class on the
            // card.
            twelveHolder.binding.getRoot().setOnClickListener(new TileLongClickListener(this, tile, 5));
            twelveHolder.binding.lytParent.setOnClickListener(new TileClickListener(this, tile, 5));
            twelveHolder.binding.image.setOnClickListener(new DispatchingClickListener(twelveHolder.binding, 16));
            ImageView imageView = twelveHolder.binding.image;
            Context context = twelveHolder.binding.getRoot().getContext();
            TileImageLoader.loadTileImage(imageView, context, tile, "t12");
            CardView cardView = twelveHolder.binding.lytParent;
            Context context1 = twelveHolder.binding.getRoot().getContext();
            TileImageLoader.styleTileCard(cardView,context1,tile,"t12");

        } else if (holder instanceof ThemeSixteenViewHolder) {
            ThemeSixteenViewHolder sixteenHolder = (ThemeSixteenViewHolder) holder;
            sixteenHolder.binding.title.setText(tile.getTitle());

            if (!kotlin.text.StringsKt.isBlank(tile.getTextColor())) {
                sixteenHolder.binding.title.setTextColor(Color.parseColor(tile.getTextColor()));
            }

            // Uses the same binding class as theme three, but with the listener order of theme one
            // and its own codes.
            sixteenHolder.binding.getRoot().setOnClickListener(new TileClickListener(this, tile, 2));
            sixteenHolder.binding.lytParent.setOnClickListener(new TileLongClickListener(this, tile, 2));
            sixteenHolder.binding.image.setOnClickListener(new BindingClickListener(sixteenHolder.binding, 1));
            ImageView imageView = sixteenHolder.binding.image;
            Context context = sixteenHolder.binding.getRoot().getContext();
            // The image is loaded with theme three's key, while the card below receives the
            // separate key "t16".
            TileImageLoader.loadTileImage(imageView, context, tile, "t3");
            CardView cardView = sixteenHolder.binding.lytParent;
            Context context1 = sixteenHolder.binding.getRoot().getContext();
            TileImageLoader.styleTileCard(cardView,context1,tile,"t16");
            // This runs after styleTileCard, so any elevation the styling set is overridden and
            // the card lies flat.
            sixteenHolder.binding.lytParent.setCardElevation(0);


        } else if (holder instanceof ThemeEighteenViewHolder) {
            ThemeEighteenViewHolder eighteenHolder = (ThemeEighteenViewHolder) holder;
            eighteenHolder.binding.title.setText(tile.getTitle());

            if (!kotlin.text.StringsKt.isBlank(tile.getTextColor())) {
                eighteenHolder.binding.title.setTextColor(Color.parseColor(tile.getTextColor()));
            } else {
                // The reset is needed because this branch overrides the color. Without it, a
                // recycled view that last showed a tile with its own color would keep that color
                // for a tile that has none.
                eighteenHolder.binding.title.setTextColor(ContextCompat.getColor(eighteenHolder.binding.getRoot().getContext(), R.color.black));

            }

            eighteenHolder.binding.getRoot().setOnClickListener(new TileLongClickListener(this, tile, 3));
            eighteenHolder.binding.lytParent.setOnClickListener(new TileClickListener(this, tile, 3));
            eighteenHolder.binding.image.setOnClickListener(new DispatchingClickListener(eighteenHolder.binding, 15));
            ImageView imageView = eighteenHolder.binding.image;
            Context context = eighteenHolder.binding.getRoot().getContext();
            // The image key is "t3", as in theme three, while the card is styled with "t18".
            TileImageLoader.loadTileImage(imageView, context, tile, "t3");
            CardView cardView = eighteenHolder.binding.lytParent;
            Context context1 = eighteenHolder.binding.getRoot().getContext();
            TileImageLoader.styleTileCard(cardView,context1,tile,"t18");


        }
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter. Lookups run in
     * the order home_layout, image, title, and the root view itself must be a CardView.
     */
    public final class ThemeOneViewHolder extends RecyclerView.ViewHolder {
        public final TileCardBinding binding;

        public ThemeOneViewHolder(View view) {
            super(view);
            // id always holds the id being searched for, so the exception below names the first
            // view that was missing.
            int id = com.razorpay.R.id.image;
            // home_layout has to be a LinearLayout in theme_one_layout. When it is absent, the
            // else branch makes the exception name it.
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.home_layout);
            if (linearLayout != null) {
                id = com.razorpay.R.id.image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, com.razorpay.R.id.image);
                if (imageView != null) {
                    // The cast runs only after the image is found. A root that is not a CardView
                    // fails here with a ClassCastException rather than the missing-view exception.
                    CardView cardView = (CardView) view;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, com.razorpay.R.id.title);
                    if (textView != null) {
                        binding = new TileCardBinding(cardView, imageView, cardView, textView, 1);
                        return;
                    }
                    id = com.razorpay.R.id.title;
                }
            }
            else
                id = R.id.home_layout;
            // Reached only when a lookup failed. For example, if the image is found but the title
            // is not, id is title and the message names title.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Same checks as ThemeOneViewHolder, except that home_layout must be a RelativeLayout and the
     * binding type is ThemeTwoLayoutBinding.
     */
    public final class TwoViewHolder extends RecyclerView.ViewHolder {
        public final ThemeTwoLayoutBinding binding;

        public TwoViewHolder(View view) {
            super(view);
            int id = com.razorpay.R.id.image;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.home_layout);
            if (relativeLayout != null) {
                id = com.razorpay.R.id.image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, com.razorpay.R.id.image);
                if (imageView != null) {
                    CardView cardView = (CardView) view;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, com.razorpay.R.id.title);
                    if (textView != null) {
                        binding = new ThemeTwoLayoutBinding(cardView, imageView, cardView, textView);
                        return;
                    }
                    id = com.razorpay.R.id.title;
                }
            }
            else
                id = R.id.home_layout;
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Leaves all view lookup to the generated bind method. This holder also backs the default
     * theme case, where the layout is element_home_grid.
     */
    public final class ThemeThreeViewHolder extends RecyclerView.ViewHolder {
        public final TileCardBinding binding;

        public ThemeThreeViewHolder(View view) {
            super(view);
            binding = TileCardBinding.bind(view);
        }
    }

    /**
     * Identical to ThemeThreeViewHolder apart from its class. Having a separate class is what lets
     * onBindViewHolder apply the theme-sixteen styling and zero elevation.
     */
    public final class ThemeSixteenViewHolder extends RecyclerView.ViewHolder {
        public final TileCardBinding binding;

        public ThemeSixteenViewHolder(View view) {
            super(view);
            binding = TileCardBinding.bind(view);
        }
    }

    /**
     * Here the root is a LinearLayout and the card is a child found by lyt_parent. id is set just
     * before each lookup, so no else branches are needed. A missing lyt_parent, for instance,
     * leaves id at lyt_parent for the message.
     */
    public final class ThemeFourViewHolder extends RecyclerView.ViewHolder {
        public final databinding.ThemeFourLayoutBinding binding;

        public ThemeFourViewHolder(View view) {
            super(view);
            int id = R.id.home_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.home_layout);
            if (linearLayout != null) {
                id = com.razorpay.R.id.image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, com.razorpay.R.id.image);
                if (imageView != null) {
                    id = R.id.lyt_parent;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.lyt_parent);
                    if (cardView != null) {
                        id = com.razorpay.R.id.title;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, com.razorpay.R.id.title);
                        if (textView != null) {
                            // The binding receives the found home_layout as well as the root. It
                            // is the only one of these holders that does.
                            binding = new databinding.ThemeFourLayoutBinding((LinearLayout) view, linearLayout, imageView, cardView, textView, 21);
                            return;
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Same lookup order as ThemeOneViewHolder, but home_layout must be a RelativeLayout and the
     * result is a RelativeTileCardBinding with last argument 0.
     */
    public final class ThemeFiveViewHolder extends RecyclerView.ViewHolder {
        public final RelativeTileCardBinding binding;

        public ThemeFiveViewHolder(View view) {
            super(view);
            int id = com.razorpay.R.id.image;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.home_layout);
            if (relativeLayout != null) {
                id = com.razorpay.R.id.image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, com.razorpay.R.id.image);
                if (imageView != null) {
                    CardView cardView = (CardView) view;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, com.razorpay.R.id.title);
                    if (textView != null) {
                        binding = new RelativeTileCardBinding(cardView, imageView, cardView, textView, 0);
                        return;
                    }
                    id = com.razorpay.R.id.title;
                }
            }
            else
                id = R.id.home_layout;
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Same checks as ThemeFiveViewHolder. Only the final binding argument differs, 1 instead of 0.
     */
    public final class ThemeSixViewHolder extends RecyclerView.ViewHolder {
        public final RelativeTileCardBinding binding;

        public ThemeSixViewHolder(View view) {
            super(view);
            int id = com.razorpay.R.id.image;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.home_layout);
            if (relativeLayout != null) {
                id = com.razorpay.R.id.image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, com.razorpay.R.id.image);
                if (imageView != null) {
                    CardView cardView = (CardView) view;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, com.razorpay.R.id.title);
                    if (textView != null) {
                        binding = new RelativeTileCardBinding(cardView, imageView, cardView, textView, 1);
                        return;
                    }
                    id = com.razorpay.R.id.title;
                }
            }
            else
                id = R.id.home_layout;
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Unlike the other hand-built holders, this one never looks up home_layout. Only image and
     * title are required, and the root must be a CardView.
     */
    public final class ThemeNineViewHolder extends RecyclerView.ViewHolder {
        public final ThemeNineLayoutBinding binding;

        public ThemeNineViewHolder(View view) {
            super(view);
            int id = com.razorpay.R.id.image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, com.razorpay.R.id.image);
            if (imageView != null) {
                CardView cardView = (CardView) view;

                TextView textView = (TextView) ViewBindings.findChildViewById(view, com.razorpay.R.id.title);
                if (textView != null) {
                    binding = new ThemeNineLayoutBinding(cardView, imageView, cardView, textView);
                    return;
                }
                id = com.razorpay.R.id.title;
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Same checks as ThemeFiveViewHolder, ending in a RelativeTileCardBinding whose last argument
     * is 2.
     */
    public final class ThemeTwelveViewHolder extends RecyclerView.ViewHolder {
        public final RelativeTileCardBinding binding;

        public ThemeTwelveViewHolder(View view) {
            super(view);
            int id = com.razorpay.R.id.image;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.home_layout);
            if (relativeLayout != null) {
                id = com.razorpay.R.id.image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, com.razorpay.R.id.image);
                if (imageView != null) {
                    CardView cardView = (CardView) view;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, com.razorpay.R.id.title);
                    if (textView != null) {
                        binding = new RelativeTileCardBinding(cardView, imageView, cardView, textView, 2);
                        return;
                    }
                    id = com.razorpay.R.id.title;
                }
            }
            else
                id = R.id.home_layout;
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Same lookup sequence as ThemeOneViewHolder. It differs only in the final TileCardBinding
     * argument, 0 instead of 1.
     */
    public final class ThemeEighteenViewHolder extends RecyclerView.ViewHolder {
        public final TileCardBinding binding;

        public ThemeEighteenViewHolder(View view) {
            super(view);
            int id = com.razorpay.R.id.image;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.home_layout);
            if (linearLayout != null) {
                id = com.razorpay.R.id.image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, com.razorpay.R.id.image);
                if (imageView != null) {
                    CardView cardView = (CardView) view;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, com.razorpay.R.id.title);
                    if (textView != null) {
                        binding = new TileCardBinding(cardView, imageView, cardView, textView, 0);
                        return;
                    }
                    id = com.razorpay.R.id.title;
                }
            }
            else
                id = R.id.home_layout;
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
