/*
 * Collects unrelated helpers behind one class. Static int arrays list attribute ids for
 * styled-attribute reads of colors, fonts, gradients, drawables and preference widgets.
 * getMlDirectory and encodeToPaddedBytes are wrapped by CrashShieldHandler and return null instead
 * of throwing. createDataStore builds a Preferences DataStore property delegate. The shared
 * INSTANCE carries the instance methods: a value converter, a reflective write to a View's flag
 * bits, and a mapping from font names to bundled font resources. The only mutable shared state is
 * the reflective field cache, filled by the first setViewVisibility call.
 */
package app.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import androidx.datastore.core.DataMigration;
import androidx.datastore.core.DataStore;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate;
import androidx.datastore.preferences.core.Preferences;

import com.razorpay.R;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import k5.j_2;
import k5.x_2;

import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadOnlyProperty;

import retrofit2.Converter;

import com.facebook.internal.Validate;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

/**
 * The instance methods read no instance fields, so one shared object serves every caller: convert
 * serves the Converter side and a(String) serves md.a_2.
 */
public class FontHelper implements md.a_2, Converter<Object, Object> {

    /**
     * Reflective handle to View.mViewFlags. It stays null until setViewVisibility first runs, and
     * stays null afterwards if the lookup failed.
     */
    public static Field viewFlagsField;
    /**
     * Set true after the first lookup attempt whether or not it succeeded, so getDeclaredField
     * runs at most once and a failed lookup turns later calls into no-ops.
     */
    public static boolean viewFlagsFieldResolved;

    /**
     * If passed to obtainStyledAttributes, the resulting TypedArray is indexed by position in this
     * array, so reordering entries shifts every index. Here positions 0–2 are framework attributes
     * and 3–4 are the app's alpha and lStar, taken from the imported R class.
     */
    public static final int[] colorAttrs = new int[] {
            android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar,
            R.attr.alpha, R.attr.lStar
    };

    /**
     * Seven entries, all from the imported R class, so index 0 is fontProviderAuthority and index
     * 6 is fontProviderSystemFontFamily.
     */
    public static final int[] fontProviderAttrs = new int[] {
            R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy,
            R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery,
            R.attr.fontProviderSystemFontFamily
    };

    /**
     * The first five entries are framework attributes and the last five are app attributes in a
     * different order. For example, the framework fontWeight sits at index 1 while the app
     * fontWeight sits at index 8.
     */
    public static final int[] fontAttrs = new int[] {
            android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle,
            android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font,
            R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex
    };

    /**
     * Twelve entries, all framework attributes: startColor at 0, endColor at 1 and so on through
     * endY at 11.
     */
    public static final int[] gradientAttrs = new int[] {
            android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type,
            android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius,
            android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX,
            android.R.attr.startY, android.R.attr.endX, android.R.attr.endY
    };

    /**
     * Two entries: color at index 0 and offset at index 1.
     */
    public static final int[] gradientColorAttrs = new int[] {
            android.R.attr.color, android.R.attr.offset
    };

    /**
     * Six framework-only entries, from dither at index 0 to exitFadeDuration at index 5.
     */
    public static final int[] drawableAttrs = new int[] { android.R.attr.dither,
            android.R.attr.visible, android.R.attr.variablePadding, android.R.attr.constantSize,
            android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration
    };

    /**
     * Two entries: id at index 0 and drawable at index 1.
     */
    public static final int[] stateListItemAttrs = new int[] {
            android.R.attr.id, android.R.attr.drawable
    };

    /**
     * Four entries, with drawable at 0, toId at 1, fromId at 2 and reversible at 3.
     */
    public static final int[] transitionAttrs = new int[] {
            android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId,
            android.R.attr.reversible
    };

    /**
     * Returns the "facebook_ml" folder under the app's files directory and creates it if absent.
     * Returns null when the crash shield reports this class, when mkdirs fails, or when any step throws,
     * so callers must handle null.
     */
    public static File getMlDirectory() {
        // When the crash shield has flagged this class, the method returns null at once without
        // touching the file system.
        if (CrashShieldHandler.isObjectCrashing(FontHelper.class)) {
            return null;
        }

        try {
            HashSet<x_2> loggingBehaviors = j_2.a;
            // If this check throws, control jumps to the catch below and the method returns null,
            // so no directory is produced until the check passes.
            Validate.sdkInitialized();

            // The folder is resolved under whatever getFilesDir returns for j_2.i, with the
            // trailing slash in the child name having no effect on the path.
            File filesDir = j_2.i.getFilesDir();
            File ml =
                    new File(filesDir, "facebook_ml/");
            // An existing entry is returned as is. Only a missing one is created, together with
            // any missing parents.
            if (!ml.exists()) {
                if (!ml.mkdirs()) {
                    // mkdirs reports failure with false rather than an exception, so this explicit
                    // null is the only signal callers get.
                    return null;
                }
            }
            return ml;
        } catch (Throwable th) {
            // The throwable is handed to the crash shield for this class rather than rethrown, and
            // the method falls through to returning null.
            CrashShieldHandler.handleThrowable(th, FontHelper.class);
            return null;
        }
    }

    public static final tb.a_2 cacheLock = new tb.a_2();

    /**
     * Six entries: summaryOn, summaryOff and disableDependentsState as framework attributes, then
     * the same three app attributes in reverse order.
     */
    public static final int[] twoStatePreferenceAttrs = {
            android.R.attr.summaryOn, android.R.attr.summaryOff,
            android.R.attr.disableDependentsState, com.rv.manushi.study.R.attr.disableDependentsState, com.rv.manushi.study.R.attr.summaryOff, com.rv.manushi.study.R.attr.summaryOn
    };

    /**
     * Twelve entries: six framework attributes, then the same six app attributes in alphabetical
     * order. For example, framework dialogTitle is at 0 while app dialogTitle is at 9.
     */
    public static final int[] dialogPreferenceAttrs = {
            android.R.attr.dialogTitle, android.R.attr.dialogMessage, android.R.attr.dialogIcon,
            android.R.attr.positiveButtonText, android.R.attr.negativeButtonText,
            android.R.attr.dialogLayout, com.rv.manushi.study.R.attr.dialogIcon, com.rv.manushi.study.R.attr.dialogLayout, com.rv.manushi.study.R.attr.dialogMessage, com.rv.manushi.study.R.attr.dialogTitle, com.rv.manushi.study.R.attr.negativeButtonText, com.rv.manushi.study.R.attr.positiveButtonText
    };

    /**
     * Single entry, so useSimpleSummaryProvider is read at index 0.
     */
    public static final int[] listPreferenceSummaryAttrs = {
            com.rv.manushi.study.R.attr.useSimpleSummaryProvider
    };

    /**
     * Five entries. The first four match entryListAttrs in the same order, and
     * useSimpleSummaryProvider is added at index 4.
     */
    public static final int[] listPreferenceAttrs = {
            android.R.attr.entries, android.R.attr.entryValues, com.rv.manushi.study.R.attr.entries, com.rv.manushi.study.R.attr.entryValues, com.rv.manushi.study.R.attr.useSimpleSummaryProvider
    };

    /**
     * Four entries: framework entries and entryValues at 0 and 1, then app entries and entryValues
     * at 2 and 3.
     */
    public static final int[] entryListAttrs = {
            android.R.attr.entries, android.R.attr.entryValues, com.rv.manushi.study.R.attr.entries, com.rv.manushi.study.R.attr.entryValues
    };

    /**
     * Thirty-six entries: sixteen framework attributes at indices 0–15, then twenty app attributes
     * at 16–35. The app icon, layout and title entries come from the imported R class, unlike the
     * fully qualified entries around them.
     */
    public static final int[] preferenceAttrs = {
            android.R.attr.icon, android.R.attr.persistent, android.R.attr.enabled,
            android.R.attr.layout, android.R.attr.title, android.R.attr.selectable, android.R.attr.key,
            android.R.attr.summary, android.R.attr.order, android.R.attr.widgetLayout, android.R.attr.dependency,
            android.R.attr.defaultValue, android.R.attr.shouldDisableView, android.R.attr.fragment,
            android.R.attr.singleLineTitle, android.R.attr.iconSpaceReserved, com.rv.manushi.study.R.attr.allowDividerAbove, com.rv.manushi.study.R.attr.allowDividerBelow, com.rv.manushi.study.R.attr.defaultValue, com.rv.manushi.study.R.attr.dependency, com.rv.manushi.study.R.attr.enableCopying, com.rv.manushi.study.R.attr.enabled, com.rv.manushi.study.R.attr.fragment, R.attr.icon, com.rv.manushi.study.R.attr.iconSpaceReserved, com.rv.manushi.study.R.attr.isPreferenceVisible, com.rv.manushi.study.R.attr.key, R.attr.layout, com.rv.manushi.study.R.attr.order, com.rv.manushi.study.R.attr.persistent, com.rv.manushi.study.R.attr.selectable, com.rv.manushi.study.R.attr.shouldDisableView, com.rv.manushi.study.R.attr.singleLineTitle, com.rv.manushi.study.R.attr.summary, R.attr.title, com.rv.manushi.study.R.attr.widgetLayout
    };

    /**
     * Three entries: framework orderingFromXml at 0, then app initialExpandedChildrenCount at 1
     * and app orderingFromXml at 2.
     */
    public static final int[] preferenceGroupAttrs = {
            android.R.attr.orderingFromXml, com.rv.manushi.study.R.attr.initialExpandedChildrenCount, com.rv.manushi.study.R.attr.orderingFromXml
    };

    /**
     * Framework maxWidth and maxHeight are at 0 and 1. The app attributes follow in the opposite
     * order, with maxHeight at 2 and maxWidth at 3.
     */
    public static final int[] sizeAttrs = {
            android.R.attr.maxWidth,
            android.R.attr.maxHeight,
            com.rv.manushi.study.R.attr.maxHeight,
            com.rv.manushi.study.R.attr.maxWidth
    };

    /**
     * Seven entries: framework layout and max at 0 and 1, then five app attributes from adjustable
     * at 2 to updatesContinuously at 6.
     */
    public static final int[] seekBarPreferenceAttrs = {
            android.R.attr.layout, android.R.attr.max, com.rv.manushi.study.R.attr.adjustable, com.rv.manushi.study.R.attr.min, com.rv.manushi.study.R.attr.seekBarIncrement, com.rv.manushi.study.R.attr.showSeekBarValue, com.rv.manushi.study.R.attr.updatesContinuously
    };

    /**
     * Ten entries: five framework attributes, then the same five app attributes in alphabetical
     * order.
     */
    public static final int[] switchPreferenceCompatAttrs = {
            android.R.attr.summaryOn, android.R.attr.summaryOff,
            android.R.attr.disableDependentsState, android.R.attr.switchTextOn,
            android.R.attr.switchTextOff, com.rv.manushi.study.R.attr.disableDependentsState,
            com.rv.manushi.study.R.attr.summaryOff, com.rv.manushi.study.R.attr.summaryOn,
            com.rv.manushi.study.R.attr.switchTextOff, com.rv.manushi.study.R.attr.switchTextOn
    };

    /**
     * Holds the same ten attribute ids in the same order as switchPreferenceCompatAttrs, so the
     * two arrays give identical TypedArray indices.
     */
    public static final int[] switchPreferenceLegacyAttrs = {
            android.R.attr.summaryOn, android.R.attr.summaryOff,
            android.R.attr.disableDependentsState, android.R.attr.switchTextOn,
            android.R.attr.switchTextOff, com. rv.manushi.study.R.attr.disableDependentsState,
            com.rv.manushi.study.R.attr.summaryOff, com.rv.manushi.study.R.attr.summaryOn,
            com.rv.manushi.study.R.attr.switchTextOff, com.rv.manushi.study.R.attr.switchTextOn
    };

    /**
     * Each call builds a new delegate and a new coroutine scope, so callers keep the returned
     * delegate and reuse it for a given fileName. The delegate creates the DataStore lazily on
     * first access. The dataMigrations argument is the corruption handler and is passed through
     * without a null check.
     */
    public static ReadOnlyProperty<Context, DataStore<Preferences>> createDataStore(String fileName, ReplaceFileCorruptionHandler<Preferences> dataMigrations) {
        // Every context yields an empty migration list, so no migration runs before the first
        // read.
        Function1<Context, List<DataMigration<Preferences>>> produceMigrations = context -> Collections.emptyList();
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        // The store's work runs on the IO dispatcher. The SupervisorJob keeps one failing child
        // coroutine from cancelling the rest of the scope.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
        // A null fileName fails here, before any scope or delegate is used, with "name" reported
        // as the parameter.
        Intrinsics.checkNotNullParameter(fileName, "name");
        Intrinsics.checkNotNullParameter(produceMigrations, "produceMigrations");
        // The arguments follow the delegate's constructor order: name, corruption handler,
        // migrations producer, scope.
        return new PreferenceDataStoreSingletonDelegate(fileName, dataMigrations, produceMigrations, scope);
    }

    // Collapses whitespace and returns the first 128 UTF-8 bytes as unsigned ints, zero-padded.
    public static int[] encodeToPaddedBytes(String text) {
        // When the crash shield reports this class, nothing is encoded and null is returned.
        if (CrashShieldHandler.isObjectCrashing(FontHelper.class)) {
            return null;
        }

        try {
            int[] result = new int[128];
            String normalizedText;
            // The same crash-shield flag is checked again around the normalization step. If it is
            // set, normalizedText stays null and the later getBytes call throws into the outer
            // catch, so the method still returns null.
            if (!CrashShieldHandler.isObjectCrashing(FontHelper.class)) {
                try {
                    // For example, "  a \n b  " trims to "a \n b", splits into ["a","b"] and joins
                    // to "a b". An empty or all-whitespace input ends as "". A null text throws
                    // here, is handled, and leads to null as well.
                    normalizedText = TextUtils.join(" ", text.trim().split("\\s+"));
                } catch (Throwable th) {
                    CrashShieldHandler.handleThrowable(th, FontHelper.class);
                    // Leaving null here means the getBytes call below throws NullPointerException,
                    // so every failed normalization ends in the outer catch and a null return.
                    normalizedText = null;
                }
            } else {
                normalizedText = null;
            }
            // With "a b" the bytes are 97, 32, 98. Any bytes past index 127 are dropped, so a
            // multi-byte character that straddles the limit is cut in the middle.
            byte[] bytes = normalizedText.getBytes(Charset.forName("UTF-8"));
            for (int i = 0; i < 128; ++i) {
                if (i < bytes.length) {
                    // Masking turns Java's signed bytes into 0–255. For example, a UTF-8 lead byte
                    // read as -61 becomes 195.
                    result[i] = bytes[i] & 0xFF;
                } else {
                    // Positions past the encoded text stay zero. For example, "a b" fills indices
                    // 0–2 and leaves 3–127 as 0, and an empty string gives all zeros.
                    result[i] = 0;
                }
            }
            return result;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, FontHelper.class);
            return null;
        }
    }

    /**
     * Shared object for the instance methods. The class holds no per-instance state, so any
     * instance behaves the same.
     */
    public static final FontHelper INSTANCE = new FontHelper();
	
	@Override
    public Object convert(final Object value) {
        // value must be an sc.d0, and anything else throws ClassCastException. The value of h() is
        // returned boxed as a Long.
        return Long.valueOf(((sc.d0) value).h());
    }


    // Writes the visibility bits of View.mViewFlags directly through reflection.
    public void setViewVisibility(View view, int i) {
        // The lookup runs only on the first call. Afterwards the cached result, possibly null, is
        // reused.
        if (!viewFlagsFieldResolved) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                // mViewFlags is not public, so reads and writes below need access enabled first.
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                // Ignore, reported as null value
            }
            // Marked resolved even when the field was not found, so a platform without mViewFlags
            // is never searched again.
            viewFlagsFieldResolved = true;
        }
        // When the field could not be resolved, the call changes nothing.
        Field field = viewFlagsField;
        if (field != null) {
            try {
                int oldValue = field.getInt(view);
                // & binds tighter than |, so this is (oldValue & ~0xC) | i. For example, oldValue
                // 0x5 becomes 0x1 after clearing, and i = 0x8 gives 0x9. Because i is not masked,
                // any bit of i outside 0xC is also set in mViewFlags.
                viewFlagsField.setInt(view, oldValue & ~0xC | i);
            } catch (IllegalAccessException e) {
                // Ignore, final value will not change
            }
        }
    }
	
	
	/**
	 * Matches fontName exactly and case-sensitively against the names below, then passes the
	 * matching R.font resource to ResourcesCompat.getFont. A null fontName throws NullPointerException from the
	 * String switch.
	 */
	public void applyFontByName(String fontName, TextView tv, Context context) {

        Typeface typeface;

        // Several names share one resource. For example, "APS-DV-Priyanka", "APS Marathi" and
        // "APS-DV-PriyankaRoman" all load apsmarathi. Any name not listed, such as "kruti dev 010"
        // in lower case, falls to the default krutidev.
        switch (fontName) {
            case "KBC_13": {

                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.kbc13);
                break;

            }

            case "APS-DV-Priyanka": {

                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.apsmarathi);
                break;

            }

            case "APS Marathi": {

                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.apsmarathi);
                break;

            }

            case "walkman chanakya 901": {

                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.walkman_chanakya_901);
                break;

            }

            case "PRIYAANKA": {

                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.priyaank);
                break;

            }

            case "walkman chanakya 905": {

                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.walkmanchanakya905);
                break;

            }

            case "Kruti Dev 010": {

                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.krutidev);
                break;

            }

            // Loads the same priyaank resource as the "PRIYAANKA" case above.
            case "PRIYAANK": {

                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.priyaank);
                break;

            }

            case "Kruti Dev 016": {

                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.krutidev016);
                break;

            }

            case "Kruti Dev 021": {

                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.krutidev021);
                break;

            }

            case "Kruti Dev 040 Wide": {

                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.krutidev040wideregular);
                break;

            }

            case "Hind Siliguri":{
                typeface = ResourcesCompat.getFont(context,com.rv.manushi.study.R.font.hind_siliguri);
                break;
            }
            // "Baamini" has no body of its own and falls through, so both spellings load baamini.
            case "Baamini":
            case "Bamini":{
                typeface = ResourcesCompat.getFont(context,com.rv.manushi.study.R.font.baamini);
                break;

            }
            // "K010" loads the same krutidev resource as "Kruti Dev 010" and the default branch.
            case "K010":{
                typeface = ResourcesCompat.getFont(context,com.rv.manushi.study.R.font.krutidev);
                break;
            }
            case "Kruti Dev 050":{
                typeface = ResourcesCompat.getFont(context,com.rv.manushi.study.R.font.krdev050);
                break;
            }

            case "Bookman Old Style":{
                typeface = ResourcesCompat.getFont(context,com.rv.manushi.study.R.font.bookmanoldstyle);
                break;
            }
            case "Mangal":{
                typeface = ResourcesCompat.getFont(context,com.rv.manushi.study.R.font.mangal_rec);
                break;
            }

            case "Souvenir Lt BT":{
                typeface = ResourcesCompat.getFont(context,com.rv.manushi.study.R.font.souvenirltbt);
                break;
            }

            case "Euclid":{
                typeface = ResourcesCompat.getFont(context,com.rv.manushi.study.R.font.euclid);

                break;
            }
            case "CHANAKYA":{
                typeface = ResourcesCompat.getFont(context,com.rv.manushi.study.R.font.chanaky2);

                break;
            }

            case "DEVLYS":{
                typeface = ResourcesCompat.getFont(context,com.rv.manushi.study.R.font.devlys);

                break;
            }
            case "DVME0709":{
                typeface = ResourcesCompat.getFont(context,com.rv.manushi.study.R.font.dvmeshree0709);

                break;
            }
            case "DVME0708":{
                typeface = ResourcesCompat.getFont(context,com.rv.manushi.study.R.font.dvmeshree0708);

                break;
            }
            case "Tahoma":{
                typeface = ResourcesCompat.getFont(context,com.rv.manushi.study.R.font.tahoma);

                break;
            }
            case "SHREE-DEV7-0713":{
                typeface = ResourcesCompat.getFont(context,com.rv.manushi.study.R.font.shreedev70713);

                break;
            }
            case "Shree Lipi":{
                typeface = ResourcesCompat.getFont(context,com.rv.manushi.study.R.font.shreelipi);

                break;
            }

            case "serif":{
                typeface = ResourcesCompat.getFont(context,com.rv.manushi.study.R.font.serif);

                break;
            }
            case "Kiran":{
                typeface = ResourcesCompat.getFont(context,com.rv.manushi.study.R.font.kiran);

                break;
            }

            case "LMG ARUN A":{
                typeface = ResourcesCompat.getFont(context,com.rv.manushi.study.R.font.lmgaruna);

                break;
            }

            case "GOTN":{
                typeface = ResourcesCompat.getFont(context,com.rv.manushi.study.R.font.gotn);

                break;
            }
            case "KAP":{
                typeface = ResourcesCompat.getFont(context,com.rv.manushi.study.R.font.kap120);

                break;
            }
            case "Kruti Dev 011 Regular":{
                typeface = ResourcesCompat.getFont(context,com.rv.manushi.study.R.font.krutidev011regular);

                break;
            }
            case "NUDI_REGULAR":{
                typeface = ResourcesCompat.getFont(context,com.rv.manushi.study.R.font.nudi);

                break;
            }

            case "SHREE-DEV-0714E":{
                typeface = ResourcesCompat.getFont(context,com.rv.manushi.study.R.font.shreedev70714e);

                break;
            }
            case "TAU-Paalai": {
                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.taupaalai);
                break;
            }
            case "SHREE-DEV7-0711": {
                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.shreedev70711);
                break;
            }
            case "DivyaBhaskar": {
                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.divyabhaskar);
                break;
            }
            case "SHREE-DEV7-0709": {
                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.shreedev70709);
                break;
            }
            case "SHREE-DEV7-0708": {
                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.shreedev70708);
                break;
            }
            case "SHREE-DEV7-0707": {
                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.shreedev70707);
                break;
            }
            case "SHREE-DEV7-0710": {
                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.shreedev70710);
                break;
            }
            case "CHANAKYAREGULAR": {
                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.chanakyaregular);
                break;
            }
            case "KUNDALINORMAL": {
                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.kundalinormala);
                break;
            }
            case "Shruti": {
                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.shruti);
                break;
            }
            case "PRYNKB": {
                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.prynkb);
                break;
            }
            case "DevLys 010": {
                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.devlys010);
                break;
            }
            case "SHREE-DEV7-0708E": {
                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.shreedev70708e);
                break;
            }
            case "PRYNKI": {
                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.prynki);
                break;
            }
            case "S07380F2": {
                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.so7380f2);
                break;
            }
            case "HindVadodara": {
                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.hindvadodara);
                break;
            }
            case "PRYNKN": {
                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.prynkn);
                break;
            }
            case "DevLys-020": {
                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.devlys020);
                break;
            }
            // Loads the same apsmarathi resource as the two APS cases near the top of the switch.
            case "APS-DV-PriyankaRoman": {
                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.apsmarathi);
                break;
            }
            case "PRKSB": {
                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.prksb);
                break;
            }
            case "PRKSI": {
                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.prksi);
                break;
            }
            case "PRYNKT": {
                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.prynkt);
                break;
            }
            case "PRKSN": {
                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.prksn);
                break;
            }
            case "Mtextra": {
                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.mtextra);
                break;
            }
            case "KOKILA": {
                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.kokila);
                break;
            }
            case "PRYKROB": {
                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.prykrob);
                break;
            }
            case "PRYKROI": {
                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.prykroi);
                break;
            }
            case "PRYKRON": {
                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.prykron);
                break;
            }
            case "Noto Serif Bengali": {
                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.notoserifbengali);
                break;
            }
            case "SHREE-DEV7-0715": {
                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.shreedev70715);
                break;
            }
            case "AnekGujarati": {
                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.anekgujarati);
                break;
            }
            case "SHREE-DEV7-0709E": {
                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.shreedev70709e);
                break;
            }
            case "TAU-Marutham-new": {
                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.taumaruthamnew);
                break;
            }
            // Unmatched names get krutidev, the same resource that is requested again below when a
            // lookup returns null.
            default: {
                typeface = ResourcesCompat.getFont(context, com.rv.manushi.study.R.font.krutidev);
                break;
            }

        }

        // If ResourcesCompat.getFont returned null, krutidev is requested again, and whatever that second call
        // returns is applied, null included.
        if (typeface != null) {
            tv.setTypeface(typeface);
        } else {
            tv.setTypeface(ResourcesCompat.getFont(context,com.rv.manushi.study.R.font.krutidev));
        }

    }

    /**
     * Ignores s and returns the same static value, od.c_2.b, for every input, including null.
     */
    @Override
    public md.b_2 a(String s) {
        return od.c_2.b;
    }

}
