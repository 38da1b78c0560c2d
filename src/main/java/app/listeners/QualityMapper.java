/*
 * Provides three shared java.util.function.Function instances for video quality data. URL maps a
 * CustomQualityModel to its url, CAPITALIZE rewrites a label so only its first letter is upper
 * case, and RESOLUTION maps an HlsQualityModel to its res. apply picks the conversion by kind, and
 * andThen and compose use the interface defaults.
 */
package app.listeners;

import com.tornevo.core.model.CustomQualityModel;
import com.tornevo.core.model.HlsQualityModel;

import java.util.function.Function;

public final class QualityMapper implements Function {
    public static final QualityMapper CAPITALIZE;
    public static final QualityMapper RESOLUTION;
    public static final QualityMapper URL;
    /**
     * Any value above 1 behaves as RESOLUTION.
     */
    public final int kind;

    public QualityMapper(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Function
    public final Function andThen(Function function) {
        switch (this.kind) {
            case 0:
                return Function.super.andThen(function);
            case 1:
                return Function.super.andThen(function);
            default:
                return Function.super.andThen(function);
        }
    }

    @Override // java.util.function.Function
    public final Object apply(Object t) {
        switch (this.kind) {
            case 0:
                return ((CustomQualityModel) t).getUrl();
            case 1: {
                String label = (String) t;
                // Example: "hIGH" becomes "H" + "igh" = "High". A one-letter label stays one
                // letter, and an empty label throws StringIndexOutOfBoundsException from
                // substring(0, 1). Case changes use the default locale.
                return label.substring(0, 1).toUpperCase() + label.substring(1).toLowerCase();
            }
            default:
                return ((HlsQualityModel) t).getRes();
        }
    }

    @Override // java.util.function.Function
    public final Function compose(Function function) {
        switch (this.kind) {
            case 0:
                return Function.super.compose(function);
            case 1:
                return Function.super.compose(function);
            default:
                return Function.super.compose(function);
        }
    }

    static {
        URL = new QualityMapper(0);
        CAPITALIZE = new QualityMapper(1);
        RESOLUTION = new QualityMapper(2);
    }
}
